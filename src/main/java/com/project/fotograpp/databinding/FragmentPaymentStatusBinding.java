/*
 * Gives typed access to the progress bar and recycler list of the fragment_payment_status layout.
 * A binding is made either by inflating that layout or by wrapping a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_payment_status, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id, cast to this type. The concrete subclass looks up the views and hands them to
 * the constructor.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;

public abstract class FragmentPaymentStatusBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclePayment;

    /**
     * The views arrive already looked up, so both fields are final and set exactly once.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclePayment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclePayment = recyclePayment;
    }

    @NonNull
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that never set one get the
        // four-argument form with that value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the returned object always matches this layout whatever
        // root is passed.
        return ViewDataBinding.<FragmentPaymentStatusBinding>inflateInternal(inflater, R.layout.fragment_payment_status, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent: the chain ends with root null and attachToRoot false, so the inflated
        // view is returned unattached and no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaymentStatusBinding>inflateInternal(inflater, R.layout.fragment_payment_status, null, false, component);
    }

    public static FragmentPaymentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for this layout id returning a binding of this type.
        return (FragmentPaymentStatusBinding) bind(component, view, R.layout.fragment_payment_status);
    }
}
