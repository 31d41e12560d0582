/*
 * Gives typed access to the follower layout's RecyclerView and creates instances from
 * fragment_follower, either by inflating it or by binding an existing view. The overloads without
 * a component fill in DataBindingUtil's default component and forward to the deprecated ones,
 * which call inflateInternal or bind with the layout id.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;

public abstract class FragmentFollowerBinding extends ViewDataBinding {
    public final RecyclerView recyclerFollow;

    /**
     * The RecyclerView arrives already cast from the subclass's bindings array. _localFieldCount
     * is 0 because nothing is observed.
     */
    protected FragmentFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerFollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerFollow = recyclerFollow;
    }

    @NonNull
    public static FragmentFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowerBinding>inflateInternal(inflater, R.layout.fragment_follower, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached.
        return ViewDataBinding.<FragmentFollowerBinding>inflateInternal(inflater, R.layout.fragment_follower, null, false, component);
    }

    public static FragmentFollowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFollowerBinding) bind(component, view, R.layout.fragment_follower);
    }
}
