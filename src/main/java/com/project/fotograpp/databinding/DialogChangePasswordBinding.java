/*
 * Exposes the change password dialog's three EditText fields and two ImageView controls as final
 * typed handles, built from R.layout.dialog_change_password. The static inflate and bind overloads
 * all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * When no component is given, they substitute DataBindingUtil.getDefaultComponent(). A subclass
 * fills the fields once through the protected constructor.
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

public abstract class DialogChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtxConfirmPassBaru;

  @NonNull
  public final EditText edtxPassBaru;

  @NonNull
  public final EditText edtxPasswordLama;

  @NonNull
  public final ImageView imgClosed;

  @NonNull
  public final ImageView imgSave;

  /**
   * The three EditText parameters share a type, so callers must keep the order
   * edtxConfirmPassBaru, edtxPassBaru, edtxPasswordLama. A swapped argument compiles and binds the
   * wrong input, and the same holds for imgClosed and imgSave.
   */
  protected DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtxConfirmPassBaru,
      EditText edtxPassBaru,
      EditText edtxPasswordLama,
      ImageView imgClosed,
      ImageView imgSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtxConfirmPassBaru = edtxConfirmPassBaru;
    this.edtxPassBaru = edtxPassBaru;
    this.edtxPasswordLama = edtxPasswordLama;
    this.imgClosed = imgClosed;
    this.imgSave = imgSave;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, null, false, component);
  }

  public static DialogChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, and the cast returns it under this
    // abstract type. view is expected to be the root of that layout.
    return (DialogChangePasswordBinding)bind(component, view, R.layout.dialog_change_password);
  }
}
