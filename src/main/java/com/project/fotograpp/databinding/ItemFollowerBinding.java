/*
 * Base binding for the item_follower row, with the same shape as the follow row: public button and
 * image fields and a bindable Followed. The static factories inflate or bind the item_follower
 * layout through ViewDataBinding and return the subclass that writes the data. Callers set the
 * user through setFollow and read it back with getFollow.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.Followed;

public abstract class ItemFollowerBinding extends ViewDataBinding {
    /**
     * Public final view fields, assigned once by the subclass from its mapped views.
     */
    public final Button btnFollow;
    public final ImageView image;
    @Bindable
    protected Followed mFollow;

    protected ItemFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFollow, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.image = image;
    }

    public abstract void setFollow(@Nullable Followed follow);

    @Nullable
    public Followed getFollow() {
        return mFollow;
    }

    @NonNull
    public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout params; the view is added to it only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemFollowerBinding>inflateInternal(inflater, R.layout.item_follower, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params are not resolved and nothing is
        // attached.
        return ViewDataBinding.<ItemFollowerBinding>inflateInternal(inflater, R.layout.item_follower, null, false, component);
    }

    public static ItemFollowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowerBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_follower; the result is cast to this binding type.
        return (ItemFollowerBinding) bind(component, view, R.layout.item_follower);
    }
}
