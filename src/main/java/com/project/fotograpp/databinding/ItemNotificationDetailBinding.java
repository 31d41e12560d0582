/*
 * Gives typed access to the views of the item_notification_detail layout and provides factories
 * that inflate it or attach to an existing tree. The root LinearLayout is exposed as a public
 * field alongside the two text views, so callers can act on the whole item, not just its text.
 * Every factory ends in ViewDataBinding's inflateInternal or bind, keyed on
 * R.layout.item_notification_detail, and casts the result to this type.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class ItemNotificationDetailBinding extends ViewDataBinding {
    /**
     * This is the layout's root view itself, not a child. The subclass fills it from bindings[0].
     */
    public final LinearLayout notifLayout;
    public final TextView txtMessage;
    public final TextView txtSubject;

    /**
     * Views arrive in the order of this parameter list, whatever order the subclass found them in.
     */
    protected ItemNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout notifLayout, TextView txtMessage, TextView txtSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notifLayout = notifLayout;
        this.txtMessage = txtMessage;
        this.txtSubject = txtSubject;
    }

    @NonNull
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The parent supplies layout parameters, and the new tree is
        // added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNotificationDetailBinding>inflateInternal(inflater, R.layout.item_notification_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNotificationDetailBinding>inflateInternal(inflater, R.layout.item_notification_detail, null, false, component);
    }

    public static ItemNotificationDetailBinding bind(@NonNull View view) {
        // The view must be the root of an item_notification_detail tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNotificationDetailBinding) bind(component, view, R.layout.item_notification_detail);
    }
}
