/*
 * Abstract binding for the item_my_download layout. It exposes six id'd views as public final
 * fields and holds one MyDownloadPhoto variable. The views arrive through the protected
 * constructor in a fixed order that the concrete subclass must match. Every static inflate and
 * bind overload resolves to R.layout.item_my_download, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
import com.project.fotograpp.model.MyDownloadPhoto;

public abstract class ItemMyDownloadBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view with R.id.image; the five fields below are filled
     * the same way from their matching ids.
     */
    public final ImageView image;
    public final ImageView imageCancel;
    public final ImageView imgDownload;
    public final TextView txtCaption;
    public final TextView txtPrice;
    public final TextView txtUploadBy;
    /**
     * Written by the subclass setter and returned by getMyAlbumViewModel.
     */
    @Bindable
    protected MyDownloadPhoto mMyAlbumViewModel;

    /**
     * Parameter order is image, imageCancel, imgDownload, txtCaption, txtPrice, txtUploadBy. The
     * subclass casts bindings slots into exactly this order.
     */
    protected ItemMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ImageView imageCancel, ImageView imgDownload, TextView txtCaption, TextView txtPrice, TextView txtUploadBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageCancel = imageCancel;
        this.imgDownload = imgDownload;
        this.txtCaption = txtCaption;
        this.txtPrice = txtPrice;
        this.txtUploadBy = txtUploadBy;
    }

    /**
     * Abstract so the concrete class controls whether setting the value triggers any rebinding.
     */
    public abstract void setMyAlbumViewModel(@Nullable MyDownloadPhoto myAlbumViewModel);

    @Nullable
    public MyDownloadPhoto getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ItemMyDownloadBinding>inflateInternal(inflater, R.layout.item_my_download, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which uses no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a detached view with no parent layout parameters.
        return ViewDataBinding.<ItemMyDownloadBinding>inflateInternal(inflater, R.layout.item_my_download, null, false, component);
    }

    public static ItemMyDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes it came from R.layout.item_my_download.
        return (ItemMyDownloadBinding) bind(component, view, R.layout.item_my_download);
    }
}
