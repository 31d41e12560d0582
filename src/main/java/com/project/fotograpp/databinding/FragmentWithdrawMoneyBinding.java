/*
 * Gives typed access to the views of fragment_withdraw_money, a button, five EditText fields and a
 * TextView, and holds a bindable WithdrawViewModel named viewmodel. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_withdraw_money, and the bind overloads
 * wrap an already inflated view of that layout. The concrete subclass passes in the views and
 * implements setViewmodel. getViewmodel returns what that setter last stored, or null.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.WithdrawViewModel;

public abstract class FragmentWithdrawMoneyBinding extends ViewDataBinding {
    public final Button btnWithdraw;
    public final EditText edtxJumlah;
    public final EditText edtxNamaBank;
    public final EditText edtxNamaRekening;
    public final EditText edtxNmrRekening;
    public final EditText edtxPassword;
    public final TextView txtMoney;
    /**
     * Written by the subclass setter and read by getViewmodel; stays null until a setter call.
     */
    @Bindable
    protected WithdrawViewModel mViewmodel;

    /**
     * Parameters follow the alphabetical order of the field names. The five EditText arguments
     * share a type, so swapping two still compiles but binds each field to the wrong view.
     */
    protected FragmentWithdrawMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnWithdraw, EditText edtxJumlah, EditText edtxNamaBank, EditText edtxNamaRekening, EditText edtxNmrRekening, EditText edtxPassword, TextView txtMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraw = btnWithdraw;
        this.edtxJumlah = edtxJumlah;
        this.edtxNamaBank = edtxNamaBank;
        this.edtxNamaRekening = edtxNamaRekening;
        this.edtxNmrRekening = edtxNmrRekening;
        this.edtxPassword = edtxPassword;
        this.txtMoney = txtMoney;
    }

    /**
     * The implementation must store the argument in mViewmodel, the only field the getter reads.
     */
    public abstract void setViewmodel(@Nullable WithdrawViewModel viewmodel);

    @Nullable
    public WithdrawViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWithdrawMoneyBinding>inflateInternal(inflater, R.layout.fragment_withdraw_money, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent: the chain ends with root null and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes the layout id, so every inflate path returns a binding for
        // fragment_withdraw_money.
        return ViewDataBinding.<FragmentWithdrawMoneyBinding>inflateInternal(inflater, R.layout.fragment_withdraw_money, null, false, component);
    }

    public static FragmentWithdrawMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWithdrawMoneyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the lookup for fragment_withdraw_money to return this type.
        return (FragmentWithdrawMoneyBinding) bind(component, view, R.layout.fragment_withdraw_money);
    }
}
