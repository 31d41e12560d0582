/*
 * Base binding for the item_list_comment row. It exposes an image, a LinearLayout and three text
 * views as public fields and keeps a bindable Comment. The static factories inflate or bind that
 * layout through ViewDataBinding and return the subclass built for it. The comment is set with
 * setViewModel and read back with getViewModel.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.Comment;

public abstract class ItemListCommentBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor from the views the subclass
     * maps.
     */
    public final ImageView image;
    public final LinearLayout linearPemilikFoto;
    public final TextView textContent;
    public final TextView textName;
    public final TextView textTime;
    @Bindable
    protected Comment mViewModel;

    protected ItemListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LinearLayout linearPemilikFoto, TextView textContent, TextView textName, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.linearPemilikFoto = linearPemilikFoto;
        this.textContent = textContent;
        this.textName = textName;
        this.textTime = textTime;
    }

    public abstract void setViewModel(@Nullable Comment viewModel);

    @Nullable
    public Comment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only when attachToRoot is true is the inflated row added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ItemListCommentBinding>inflateInternal(inflater, R.layout.item_list_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the root's layout params are not resolved.
        return ViewDataBinding.<ItemListCommentBinding>inflateInternal(inflater, R.layout.item_list_comment, null, false, component);
    }

    public static ItemListCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from item_list_comment; the result is cast to this binding
        // type.
        return (ItemListCommentBinding) bind(component, view, R.layout.item_list_comment);
    }
}
