/*
 * Gives typed access to the ten views of fragment_top_up_money: four buttons, three EditText
 * fields, a progress bar, a spinner and a TextView. It declares no bindable variable, so the views
 * are the whole API. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_top_up_money. The bind overloads wrap a view already inflated from that
 * layout, and the concrete subclass passes the looked-up views to the constructor.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class FragmentTopUpMoneyBinding extends ViewDataBinding {
    public final Button btn100k;
    public final Button btn20k;
    public final Button btn50k;
    public final Button btnSubmit;
    public final EditText edtxAccName;
    public final EditText edtxAccNumber;
    public final EditText edtxNominal;
    public final ProgressBar progressBar;
    public final Spinner spinner;
    public final TextView txtNominalHarga;

    /**
     * Parameters follow the string order of the field names, so btn100k comes before btn20k and
     * btn50k because '1' sorts before '2' and '5'. The four Button and three EditText arguments
     * share types, so a swap still compiles but binds the wrong view.
     */
    protected FragmentTopUpMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn100k, Button btn20k, Button btn50k, Button btnSubmit, EditText edtxAccName, EditText edtxAccNumber, EditText edtxNominal, ProgressBar progressBar, Spinner spinner, TextView txtNominalHarga) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn100k = btn100k;
        this.btn20k = btn20k;
        this.btn50k = btn50k;
        this.btnSubmit = btnSubmit;
        this.edtxAccName = edtxAccName;
        this.edtxAccNumber = edtxAccNumber;
        this.edtxNominal = edtxNominal;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.txtNominalHarga = txtNominalHarga;
    }

    @NonNull
    public static FragmentTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and passes root and attachToRoot through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTopUpMoneyBinding>inflateInternal(inflater, R.layout.fragment_top_up_money, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent: the chain ends with root null and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // All inflate paths use the same layout id, so they return the same binding type.
        return ViewDataBinding.<FragmentTopUpMoneyBinding>inflateInternal(inflater, R.layout.fragment_top_up_money, null, false, component);
    }

    public static FragmentTopUpMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopUpMoneyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast expects the lookup for fragment_top_up_money to
        // return this type.
        return (FragmentTopUpMoneyBinding) bind(component, view, R.layout.fragment_top_up_money);
    }
}
