/*
 * Abstract binding for the item_my_photo layout. It exposes one ImageView as a public final field
 * and holds a ResponseMyAlbum variable for the subclass to bind. The constructor receives the
 * ImageView from the concrete class. All inflate and bind overloads resolve to
 * R.layout.item_my_photo, falling back to DataBindingUtil.getDefaultComponent().
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.ResponseMyAlbum;

public abstract class ItemMyPhotoBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass from slot 2 of its bindings array.
     */
    public final ImageView image;
    /**
     * Written by the subclass setter, read by getMyAlbumViewModel and by the subclass's binding
     * pass.
     */
    @Bindable
    protected ResponseMyAlbum mMyAlbumViewModel;

    /**
     * _localFieldCount is the number of observed fields; the concrete class passes 0.
     */
    protected ItemMyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setMyAlbumViewModel(@Nullable ResponseMyAlbum myAlbumViewModel);

    @Nullable
    public ResponseMyAlbum getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static ItemMyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters.
        return ViewDataBinding.<ItemMyPhotoBinding>inflateInternal(inflater, R.layout.item_my_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a detached view.
        return ViewDataBinding.<ItemMyPhotoBinding>inflateInternal(inflater, R.layout.item_my_photo, null, false, component);
    }

    public static ItemMyPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes R.layout.item_my_photo produced it.
        return (ItemMyPhotoBinding) bind(component, view, R.layout.item_my_photo);
    }
}
