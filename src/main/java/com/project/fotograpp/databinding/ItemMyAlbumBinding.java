/*
 * Abstract binding for the item_my_album layout, holding one ResponseMyAlbum variable that the
 * subclass pushes into views. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_my_album. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The setter is abstract, so the concrete
 * subclass decides how a new value marks the binding dirty.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.ResponseMyAlbum;

public abstract class ItemMyAlbumBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read by getMyAlbumViewModel and by the subclass's binding
     * pass.
     */
    @Bindable
    protected ResponseMyAlbum mMyAlbumViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the concrete
     * subclass passes 0.
     */
    protected ItemMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMyAlbumViewModel(@Nullable ResponseMyAlbum myAlbumViewModel);

    @Nullable
    public ResponseMyAlbum getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ItemMyAlbumBinding>inflateInternal(inflater, R.layout.item_my_album, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view has no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ItemMyAlbumBinding>inflateInternal(inflater, R.layout.item_my_album, null, false, component);
    }

    public static ItemMyAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // R.layout.item_my_album.
        return (ItemMyAlbumBinding) bind(component, view, R.layout.item_my_album);
    }
}
