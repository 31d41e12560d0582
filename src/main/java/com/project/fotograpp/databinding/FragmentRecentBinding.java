/*
 * Gives typed access to fragment_recent's progress bar and photo recycler list, and holds one
 * bindable variable of type RecentViewModel. Bindings come from the inflate overloads, which all
 * reach ViewDataBinding.inflateInternal with R.layout.fragment_recent, or from bind on a view
 * already inflated from that layout. The setter is abstract, so the concrete subclass decides what
 * storing the variable does. The getter returns the stored field, which is null until a setter
 * call.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.RecentViewModel;

public abstract class FragmentRecentBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclePhoto;
    /**
     * Protected so the subclass setter can write it and getMyAlbumViewModel can read it; stays
     * null until set.
     */
    @Bindable
    protected RecentViewModel mMyAlbumViewModel;

    protected FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclePhoto = recyclePhoto;
    }

    /**
     * Implementations store the argument in mMyAlbumViewModel. A setVariable call with the
     * matching BR id also lands here.
     */
    public abstract void setMyAlbumViewModel(@Nullable RecentViewModel myAlbumViewModel);

    @Nullable
    public RecentViewModel getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and passes root and attachToRoot through to the
        // inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent: the chain ends with root null and attachToRoot false, so the view comes
        // back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, null, false, component);
    }

    public static FragmentRecentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_recent; the cast expects the lookup for that
        // layout id to return this type.
        return (FragmentRecentBinding) bind(component, view, R.layout.fragment_recent);
    }
}
