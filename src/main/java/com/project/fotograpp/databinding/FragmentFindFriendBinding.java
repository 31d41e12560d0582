/*
 * Gives typed access to the find-friend layout's follow-all button and follow list RecyclerView,
 * and creates instances from fragment_find_friend. The overloads without a component fill in
 * DataBindingUtil's default component before forwarding. The deprecated overloads do the actual
 * work through inflateInternal or bind with the layout id, and the subclass supplies the resolved
 * views to the constructor.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;

public abstract class FragmentFindFriendBinding extends ViewDataBinding {
    public final Button btnFollowAllRecomended;
    public final RecyclerView recyclerFollow;

    /**
     * The two views come already cast from the subclass's bindings array. _localFieldCount is 0
     * because nothing is observed.
     */
    protected FragmentFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFollowAllRecomended, RecyclerView recyclerFollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollowAllRecomended = btnFollowAllRecomended;
        this.recyclerFollow = recyclerFollow;
    }

    @NonNull
    public static FragmentFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFindFriendBinding>inflateInternal(inflater, R.layout.fragment_find_friend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<FragmentFindFriendBinding>inflateInternal(inflater, R.layout.fragment_find_friend, null, false, component);
    }

    public static FragmentFindFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFindFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFindFriendBinding) bind(component, view, R.layout.fragment_find_friend);
    }
}
