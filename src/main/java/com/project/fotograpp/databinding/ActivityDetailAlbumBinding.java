/*
 * Holds the progress bar and photo list views of the activity_detail_album layout plus a
 * DetailAlbumViewModel variable named MyAlbumViewModel, and offers static inflate and bind
 * factories for that layout. The non-deprecated factories fill in DataBindingUtil's default
 * component and delegate. The subclass supplies the views and the setter.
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
import com.project.fotograpp.viewmodel.DetailAlbumViewModel;

public abstract class ActivityDetailAlbumBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclePhoto;
    /**
     * Bound under BR.MyAlbumViewModel (7), not BR.viewmodel, so setVariable calls must use that ID
     * even though the type is DetailAlbumViewModel.
     */
    @Bindable
    protected DetailAlbumViewModel mMyAlbumViewModel;

    protected ActivityDetailAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclePhoto = recyclePhoto;
    }

    public abstract void setMyAlbumViewModel(DetailAlbumViewModel MyAlbumViewModel);

    public DetailAlbumViewModel getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static ActivityDetailAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated tree to root only when attachToRoot is true. root may be null.
        return ViewDataBinding.<ActivityDetailAlbumBinding>inflateInternal(inflater, R.layout.activity_detail_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root stays detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<ActivityDetailAlbumBinding>inflateInternal(inflater, R.layout.activity_detail_album, null, false, component);
    }

    public static ActivityDetailAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_detail_album; the result is cast to this type.
        return (ActivityDetailAlbumBinding) bind(component, view, R.layout.activity_detail_album);
    }
}
