/*
 * Gives typed access to the six TextViews of the item_payment_topup layout: bank, date, an amount
 * field named txtJumlah, name, number and status. It provides static factories that inflate the
 * layout or attach to a view already built from it. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_payment_topup and casts the result to this type.
 * Callers fill the texts themselves through the public fields, because the layout binds no
 * variables.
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

public abstract class ItemPaymentTopupBinding extends ViewDataBinding {
    public final TextView txtBank;
    public final TextView txtDate;
    public final TextView txtJumlah;
    public final TextView txtName;
    public final TextView txtNumber;
    public final TextView txtStatus;

    /**
     * Parameters are in name order. A subclass must map each one from the slot its lookup table
     * assigned, which is not this order.
     */
    protected ItemPaymentTopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtBank, TextView txtDate, TextView txtJumlah, TextView txtName, TextView txtNumber, TextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtBank = txtBank;
        this.txtDate = txtDate;
        this.txtJumlah = txtJumlah;
        this.txtName = txtName;
        this.txtNumber = txtNumber;
        this.txtStatus = txtStatus;
    }

    @NonNull
    public static ItemPaymentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The parent provides layout parameters, and attachToRoot
        // decides whether the item joins it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPaymentTopupBinding>inflateInternal(inflater, R.layout.item_payment_topup, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPaymentTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The item comes back detached, because no parent is given.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPaymentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPaymentTopupBinding>inflateInternal(inflater, R.layout.item_payment_topup, null, false, component);
    }

    public static ItemPaymentTopupBinding bind(@NonNull View view) {
        // The view must be the root of an item_payment_topup tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentTopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPaymentTopupBinding) bind(component, view, R.layout.item_payment_topup);
    }
}
