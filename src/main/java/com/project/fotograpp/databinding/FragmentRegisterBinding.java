/*
 * Gives typed access to the views of fragment_register, one button and seven EditText fields, and
 * holds a bindable RegisterViewModel variable. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_register. The bind overloads wrap a view
 * already inflated from that layout. A concrete subclass supplies the views through the
 * constructor and implements the variable setter, and the getter returns whatever that setter last
 * stored, or null.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    public final Button buttonRegister;
    public final EditText edtxConfirmPassword;
    public final EditText edtxEmail;
    public final EditText edtxFirstname;
    public final EditText edtxLastname;
    public final EditText edtxPassword;
    public final EditText edtxPhonenumber;
    public final EditText edtxUsername;
    /**
     * Written by the subclass setter and read back by getRegistrationViewModel; null until set.
     */
    @Bindable
    protected RegisterViewModel mRegistrationViewModel;

    /**
     * Parameters follow the alphabetical order of the field names, and seven of them share the
     * EditText type. Two swapped EditText arguments would still compile but bind each field to the
     * wrong view, so callers must keep this exact order.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonRegister, EditText edtxConfirmPassword, EditText edtxEmail, EditText edtxFirstname, EditText edtxLastname, EditText edtxPassword, EditText edtxPhonenumber, EditText edtxUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRegister = buttonRegister;
        this.edtxConfirmPassword = edtxConfirmPassword;
        this.edtxEmail = edtxEmail;
        this.edtxFirstname = edtxFirstname;
        this.edtxLastname = edtxLastname;
        this.edtxPassword = edtxPassword;
        this.edtxPhonenumber = edtxPhonenumber;
        this.edtxUsername = edtxUsername;
    }

    /**
     * The implementation must store the argument in mRegistrationViewModel, because the getter
     * reads only that field.
     */
    public abstract void setRegistrationViewModel(@Nullable RegisterViewModel registrationViewModel);

    @Nullable
    public RegisterViewModel getRegistrationViewModel() {
        return mRegistrationViewModel;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot go to the inflater
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent: the chain ends with root null and attachToRoot false, so the view comes
        // back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout id as the other overloads, so every inflate path yields a binding
        // for fragment_register.
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
    }

    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast expects the lookup for fragment_register to
        // return this type.
        return (FragmentRegisterBinding) bind(component, view, R.layout.fragment_register);
    }
}
