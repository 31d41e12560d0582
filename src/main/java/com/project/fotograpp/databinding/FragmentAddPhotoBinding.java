/*
 * Declares the typed binding for the add-photo layout. It exposes the upload button and the
 * caption and harga fields, and holds the AddPhotoViewModel variable. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call inflateInternal or bind with the fragment_add_photo layout id. The concrete subclass
 * supplies setAddPhoto and all rebind logic.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.AddPhotoViewModel;

public abstract class FragmentAddPhotoBinding extends ViewDataBinding {
    public final Button btnUploadImage;
    public final EditText edtxCaption;
    public final EditText edtxHarga;
    @Bindable
    protected AddPhotoViewModel mAddPhoto;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     * FragmentAddPhotoBindingImpl passes 2, one for the caption LiveData and one for the harga
     * LiveData.
     */
    protected FragmentAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUploadImage, EditText edtxCaption, EditText edtxHarga) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUploadImage = btnUploadImage;
        this.edtxCaption = edtxCaption;
        this.edtxHarga = edtxHarga;
    }

    /**
     * Implementations must store the model, mark the binding dirty and request a rebind, otherwise
     * the fields keep showing the old model's values.
     */
    public abstract void setAddPhoto(@Nullable AddPhotoViewModel addPhoto);

    @Nullable
    public AddPhotoViewModel getAddPhoto() {
        return mAddPhoto;
    }

    @NonNull
    public static FragmentAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. When false, root is still used for the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddPhotoBinding>inflateInternal(inflater, R.layout.fragment_add_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached, so no parent layout parameters apply to the root.
        return ViewDataBinding.<FragmentAddPhotoBinding>inflateInternal(inflater, R.layout.fragment_add_photo, null, false, component);
    }

    public static FragmentAddPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (FragmentAddPhotoBinding) bind(component, view, R.layout.fragment_add_photo);
    }
}
