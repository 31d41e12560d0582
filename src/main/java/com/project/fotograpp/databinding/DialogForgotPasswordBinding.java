/*
 * Provides typed handles for the forgot password dialog's username EditText and its close and save
 * ImageViews, together with static factories for R.layout.dialog_forgot_password. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The shorter overloads add DataBindingUtil.getDefaultComponent(). Fields are assigned
 * once, in the protected constructor, from views a subclass supplies.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class DialogForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtxUsername;

  @NonNull
  public final ImageView imgClosed;

  @NonNull
  public final ImageView imgSave;

  /**
   * imgClosed and imgSave share a type, so their order here must match the subclass call, or the
   * two controls swap without any compile error.
   */
  protected DialogForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtxUsername,
      ImageView imgClosed,
      ImageView imgSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtxUsername = edtxUsername;
    this.imgClosed = imgClosed;
    this.imgSave = imgSave;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters derived from a parent; the caller
    // decides where to attach it.
    return ViewDataBinding.<DialogForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_forgot_password, null, false, component);
  }

  public static DialogForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogForgotPasswordBinding)bind(component, view, R.layout.dialog_forgot_password);
  }
}
