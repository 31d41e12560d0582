/*
 * Base binding for the item_list_photo row, with the same view fields as the backup photo row: a
 * cancel image, a main image and three text views. It holds a bindable ListPhoto. Its static
 * factories inflate or bind item_list_photo through ViewDataBinding and return the concrete
 * binding registered for that layout.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.ListPhoto;

public abstract class ItemListPhotoBinding extends ViewDataBinding {
    /**
     * Public final views, set once by the constructor from the mapped layout.
     */
    public final ImageView imageCancel;
    public final ImageView imageView;
    public final TextView txtAlbum;
    public final TextView txtCaption;
    public final TextView txtHarga;
    @Bindable
    protected ListPhoto mMyAlbumViewModel;

    protected ItemListPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageCancel, ImageView imageView, TextView txtAlbum, TextView txtCaption, TextView txtHarga) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCancel = imageCancel;
        this.imageView = imageView;
        this.txtAlbum = txtAlbum;
        this.txtCaption = txtCaption;
        this.txtHarga = txtHarga;
    }

    public abstract void setMyAlbumViewModel(@Nullable ListPhoto myAlbumViewModel);

    @Nullable
    public ListPhoto getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static ItemListPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root provides layout params and receives the view only when attachToRoot is true.
        return ViewDataBinding.<ItemListPhotoBinding>inflateInternal(inflater, R.layout.item_list_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row stays detached and its root params are not
        // resolved.
        return ViewDataBinding.<ItemListPhotoBinding>inflateInternal(inflater, R.layout.item_list_photo, null, false, component);
    }

    public static ItemListPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_list_photo; the returned binding is cast to this type.
        return (ItemListPhotoBinding) bind(component, view, R.layout.item_list_photo);
    }
}
