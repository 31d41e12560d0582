/*
 * Declares the views and the model slot of the email login layout, plus the static factories that
 * create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_login_with_email, and bind wraps a view of that layout that already exists.
 * The concrete subclass fills the four view fields through the protected constructor and supplies
 * setLoginWithEmail. The two-way text binding lives in that subclass, which reads mLoginWithEmail
 * on every pass.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.LoginViewModel;

public abstract class FragmentLoginWithEmailBinding extends ViewDataBinding {
    public final Button buttonLogin;
    public final TextInputEditText edtxPassword;
    public final TextInputEditText edtxUsername;
    public final TextView txtForgotPassword;
    /**
     * The subclass reads this field on every rebind. Change it only through setLoginWithEmail, so
     * that the dirty flag and the rebind request follow.
     */
    @Bindable
    protected LoginViewModel mLoginWithEmail;

    protected FragmentLoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonLogin, TextInputEditText edtxPassword, TextInputEditText edtxUsername, TextView txtForgotPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.edtxPassword = edtxPassword;
        this.edtxUsername = edtxUsername;
        this.txtForgotPassword = txtForgotPassword;
    }

    public abstract void setLoginWithEmail(@Nullable LoginViewModel loginWithEmail);

    @Nullable
    public LoginViewModel getLoginWithEmail() {
        return mLoginWithEmail;
    }

    @NonNull
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component registered with DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginWithEmailBinding>inflateInternal(inflater, R.layout.fragment_login_with_email, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view comes back detached and takes
        // no layout params from a parent.
        return ViewDataBinding.<FragmentLoginWithEmailBinding>inflateInternal(inflater, R.layout.fragment_login_with_email, null, false, component);
    }

    public static FragmentLoginWithEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginWithEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_login_with_email.
        return (FragmentLoginWithEmailBinding) bind(component, view, R.layout.fragment_login_with_email);
    }
}
