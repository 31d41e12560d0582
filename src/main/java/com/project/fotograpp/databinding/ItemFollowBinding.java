/*
 * Base binding for the item_follow row. It holds the button and image views as public fields and
 * keeps the bindable Followed. Its static factories inflate or bind that layout through
 * ViewDataBinding and return the concrete subclass, which fills the views when the user is set
 * through setFollow.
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

public abstract class ItemFollowBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the mapped views and then read directly by
     * callers.
     */
    public final Button btnFollow;
    public final ImageView image;
    @Bindable
    protected Followed mFollow;

    protected ItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFollow, ImageView image) {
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
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the returned root
        // is not added to it.
        return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the layout's root params are not resolved against a container
        // and the view stays detached.
        return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, null, false, component);
    }

    public static ItemFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_follow for the cast to the follow binding to hold.
        return (ItemFollowBinding) bind(component, view, R.layout.item_follow);
    }
}
