/*
 * Abstract binding for the item_my_fav layout. It exposes the parent FrameLayout and two
 * ImageViews as public final fields and holds one Photos variable. The protected constructor
 * receives the views in a fixed order that the concrete class must follow. All static inflate and
 * bind overloads resolve to R.layout.item_my_fav, using DataBindingUtil.getDefaultComponent() when
 * no component is supplied.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.Photos;

public abstract class ItemMyFavBinding extends ViewDataBinding {
    /**
     * Filled once by the constructor; the subclass supplies it from slot 1 of its bindings array.
     */
    public final ImageView image;
    public final ImageView imageWatermark;
    /**
     * The layout's root FrameLayout, taken from slot 0, so this field and the binding's root are
     * the same view.
     */
    public final FrameLayout lytParent;
    /**
     * Written by the subclass setter and returned by getMyAlbumViewModel.
     */
    @Bindable
    protected Photos mMyAlbumViewModel;

    /**
     * Order is image, imageWatermark, lytParent; the subclass passes slots 1, 2 and 0 in that
     * order.
     */
    protected ItemMyFavBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ImageView imageWatermark, FrameLayout lytParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageWatermark = imageWatermark;
        this.lytParent = lytParent;
    }

    public abstract void setMyAlbumViewModel(@Nullable Photos myAlbumViewModel);

    @Nullable
    public Photos getMyAlbumViewModel() {
        return mMyAlbumViewModel;
    }

    @NonNull
    public static ItemMyFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view stays
        // detached.
        return ViewDataBinding.<ItemMyFavBinding>inflateInternal(inflater, R.layout.item_my_fav, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyFavBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<ItemMyFavBinding>inflateInternal(inflater, R.layout.item_my_fav, null, false, component);
    }

    public static ItemMyFavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyFavBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes R.layout.item_my_fav produced it.
        return (ItemMyFavBinding) bind(component, view, R.layout.item_my_fav);
    }
}
