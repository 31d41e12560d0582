/*
 * Exposes the eight views of the activity_edit_photo layout as final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_edit_photo, and the
 * concrete subclass comes back from DataBindingUtil's mapper, returned as this type. No bindable
 * variable is declared, so the binding holds only view references.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.project.fotograpp.R;

public abstract class ActivityEditPhotoBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnSubmit;
    public final TextInputEditText edtxCaption;
    public final TextInputEditText edtxHarga;
    public final ImageButton imageCamera;
    public final ImageButton imageGallery;
    public final ImageView img;
    public final AppCompatSpinner spinnerAlbum;

    /**
     * Fields are set once here, before the instance is returned, and the subclass passes each view
     * already cast to its declared type.
     */
    protected ActivityEditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnSubmit, TextInputEditText edtxCaption, TextInputEditText edtxHarga, ImageButton imageCamera, ImageButton imageGallery, ImageView img, AppCompatSpinner spinnerAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.edtxCaption = edtxCaption;
        this.edtxHarga = edtxHarga;
        this.imageCamera = imageCamera;
        this.imageGallery = imageGallery;
        this.img = img;
        this.spinnerAlbum = spinnerAlbum;
    }

    /**
     * Passes DataBindingUtil's default component, which may be null; when attachToRoot is false, a
     * non-null root only supplies layout params.
     */
    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditPhotoBinding>inflateInternal(inflater, R.layout.activity_edit_photo, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditPhotoBinding>inflateInternal(inflater, R.layout.activity_edit_photo, null, false, component);
    }

    /**
     * The mapper is queried with R.layout.activity_edit_photo for this view, using the default
     * component.
     */
    public static ActivityEditPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditPhotoBinding) bind(component, view, R.layout.activity_edit_photo);
    }
}
