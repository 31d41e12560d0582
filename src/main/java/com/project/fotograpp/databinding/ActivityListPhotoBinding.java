/*
 * Exposes the progress bar and photo RecyclerView of activity_list_photo and carries a bindable
 * ListPhotoViewModel with an abstract setter. Inflate and bind overloads without a component add
 * DataBindingUtil's default one, then call ViewDataBinding with R.layout.activity_list_photo and
 * return the result as this type.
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
import com.project.fotograpp.viewmodel.ListPhotoViewModel;

public abstract class ActivityListPhotoBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclePhoto;
    /**
     * Assigned by the subclass's setter; getViewmodel returns null before that.
     */
    @Bindable
    protected ListPhotoViewModel mViewmodel;

    /**
     * Views are stored once, and the subclass passes them already cast.
     */
    protected ActivityListPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclePhoto = recyclePhoto;
    }

    /**
     * setVariable with BR.viewmodel reaches this too, so both paths share its behavior.
     */
    public abstract void setViewmodel(@Nullable ListPhotoViewModel viewmodel);

    @Nullable
    public ListPhotoViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The parent may be null; the inflated root is added to it only when attachToRoot is true.
     */
    @NonNull
    public static ActivityListPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityListPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityListPhotoBinding>inflateInternal(inflater, R.layout.activity_list_photo, root, attachToRoot, component);
    }

    /**
     * Detached inflation: the caller attaches getRoot() wherever the layout should appear.
     */
    @NonNull
    public static ActivityListPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityListPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityListPhotoBinding>inflateInternal(inflater, R.layout.activity_list_photo, null, false, component);
    }

    /**
     * Asks the mapper, with the default component, for the activity_list_photo binding of this
     * view.
     */
    public static ActivityListPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityListPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityListPhotoBinding) bind(component, view, R.layout.activity_list_photo);
    }
}
