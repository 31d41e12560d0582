/*
 * Exposes the three LinearLayout rows of the more layout and the static factories that inflate or
 * bind it. The overloads that take no component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. Those call ViewDataBinding.inflateInternal with
 * R.layout.fragment_more. The concrete subclass finds the rows and passes them to the protected
 * constructor.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {
    public final LinearLayout linearLogout;
    public final LinearLayout linearScanBarcode;
    public final LinearLayout linearSettings;

    /**
     * The parameter order is logout, scan barcode, settings. The subclass passes slots 3, 2, 1 in
     * that order, so a reordered layout or constructor must keep the two in step.
     */
    protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLogout, LinearLayout linearScanBarcode, LinearLayout linearSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLogout = linearLogout;
        this.linearScanBarcode = linearScanBarcode;
        this.linearSettings = linearSettings;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root with no layout params from a parent.
        return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
    }

    public static FragmentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated fragment_more layout.
        return (FragmentMoreBinding) bind(component, view, R.layout.fragment_more);
    }
}
