/*
 * Gives typed access to the item_shopping_cart layout's views: a checkbox, two images, and
 * caption, price and uploader texts. It also holds the layout's bindable Cart variable. The Cart
 * is stored through setViewModel, which subclasses implement, and getViewModel returns the stored
 * value. The static factories either inflate the layout or attach to a view already built from it.
 * Each one goes through ViewDataBinding's inflateInternal or bind with R.layout.item_shopping_cart
 * and casts the result to this type.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.Cart;

public abstract class ItemShoppingCartBinding extends ViewDataBinding {
    public final CheckBox checkbox;
    public final ImageView imageView;
    public final ImageView imgDeleted;
    public final TextView txtCaption;
    public final TextView txtPrice;
    public final TextView txtUploadBy;
    @Bindable
    protected Cart mViewModel;

    /**
     * Subclasses must pass the six views in this parameter order.
     */
    protected ItemShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, ImageView imageView, ImageView imgDeleted, TextView txtCaption, TextView txtPrice, TextView txtUploadBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.imageView = imageView;
        this.imgDeleted = imgDeleted;
        this.txtCaption = txtCaption;
        this.txtPrice = txtPrice;
        this.txtUploadBy = txtUploadBy;
    }

    /**
     * Implementations are expected to store the Cart in mViewModel, since getViewModel returns
     * that field.
     */
    public abstract void setViewModel(@Nullable Cart viewModel);

    @Nullable
    public Cart getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The parent supplies layout parameters, and the item is added
        // to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingCartBinding>inflateInternal(inflater, R.layout.item_shopping_cart, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        // The item comes back detached, because no parent is given.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingCartBinding>inflateInternal(inflater, R.layout.item_shopping_cart, null, false, component);
    }

    public static ItemShoppingCartBinding bind(@NonNull View view) {
        // Expects the root of an item_shopping_cart tree, because the lookup below is keyed on
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShoppingCartBinding) bind(component, view, R.layout.item_shopping_cart);
    }
}
