/*
 * Exposes the empty-state LinearLayout, the progress bar and the photo RecyclerView of
 * activity_favorite, and keeps a bindable FavViewModel whose setter the concrete binding provides.
 * The static overloads without a component add DataBindingUtil's default one. All of them end in
 * ViewDataBinding's inflateInternal or bind for R.layout.activity_favorite, with the result
 * returned as this type.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.FavViewModel;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    public final LinearLayout linearEmpty;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerPhoto;
    /**
     * Protected so the concrete binding's setter can assign it; null until that setter runs.
     */
    @Bindable
    protected FavViewModel mViewmodel;

    /**
     * The views arrive in the order linearEmpty, progressBar, recyclerPhoto, which a subclass must
     * follow when casting its slots.
     */
    protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearEmpty, ProgressBar progressBar, RecyclerView recyclerPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearEmpty = linearEmpty;
        this.progressBar = progressBar;
        this.recyclerPhoto = recyclerPhoto;
    }

    /**
     * Abstract: the subclass decides what storing a view model does.
     */
    public abstract void setViewmodel(@Nullable FavViewModel viewmodel);

    @Nullable
    public FavViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates into an optional parent; with attachToRoot false, the parent only lends layout
     * params.
     */
    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root stays detached until the caller adds it.
     */
    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
    }

    /**
     * Queries the mapper with R.layout.activity_favorite for the given view, using the default
     * component.
     */
    public static ActivityFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFavoriteBinding) bind(component, view, R.layout.activity_favorite);
    }
}
