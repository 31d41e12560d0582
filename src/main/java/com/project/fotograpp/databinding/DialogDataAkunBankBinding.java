/*
 * Gives typed access to the bank account dialog's two EditText inputs, a spinner and two ImageView
 * controls, inflated from or bound to R.layout.dialog_data_akun_bank. There are four inflate
 * overloads and two bind overloads. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones with it, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are final and set only by
 * the protected constructor.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class DialogDataAkunBankBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtxNamaRekening;

  @NonNull
  public final EditText edtxNmrRekening;

  @NonNull
  public final ImageView imgClosed;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final AppCompatSpinner spinnerNamaBank;

  /**
   * A subclass passes views in this exact order. edtxNamaRekening and edtxNmrRekening, like
   * imgClosed and imgSave, are pairs of the same type, so the compiler would not catch a swap.
   */
  protected DialogDataAkunBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtxNamaRekening,
      EditText edtxNmrRekening,
      ImageView imgClosed,
      ImageView imgSave,
      AppCompatSpinner spinnerNamaBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtxNamaRekening = edtxNamaRekening;
    this.edtxNmrRekening = edtxNmrRekening;
    this.imgClosed = imgClosed;
    this.imgSave = imgSave;
    this.spinnerNamaBank = spinnerNamaBank;
  }

  @NonNull
  public static DialogDataAkunBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; with false, root only supplies
    // layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataAkunBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataAkunBankBinding>inflateInternal(inflater, R.layout.dialog_data_akun_bank, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataAkunBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataAkunBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDataAkunBankBinding>inflateInternal(inflater, R.layout.dialog_data_akun_bank, null, false, component);
  }

  public static DialogDataAkunBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataAkunBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDataAkunBankBinding)bind(component, view, R.layout.dialog_data_akun_bank);
  }
}
