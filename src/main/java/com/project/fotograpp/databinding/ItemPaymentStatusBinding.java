/*
 * Gives typed access to three TextViews of the item_payment_status layout, holding a date, an
 * amount field named txtJumlah and a status. It provides static factories that either inflate the
 * layout or attach to a view already built from it. All factories go through ViewDataBinding's
 * inflateInternal or bind with R.layout.item_payment_status and cast the result to this type. The
 * texts are set by callers through the public fields, since the layout binds no variables.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class ItemPaymentStatusBinding extends ViewDataBinding {
    public final TextView txtDate;
    public final TextView txtJumlah;
    public final TextView txtStatus;

    /**
     * Only subclasses call this, passing the three text views in this exact order.
     */
    protected ItemPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtDate, TextView txtJumlah, TextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDate = txtDate;
        this.txtJumlah = txtJumlah;
        this.txtStatus = txtStatus;
    }

    @NonNull
    public static ItemPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The root is the parent for layout parameters, and
        // attachToRoot decides whether the item is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPaymentStatusBinding>inflateInternal(inflater, R.layout.item_payment_status, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated item is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPaymentStatusBinding>inflateInternal(inflater, R.layout.item_payment_status, null, false, component);
    }

    public static ItemPaymentStatusBinding bind(@NonNull View view) {
        // Expects the root of an item_payment_status tree, because the lookup is keyed on that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPaymentStatusBinding) bind(component, view, R.layout.item_payment_status);
    }
}
