/*
 * Typed binding for activity_setting that exposes four LinearLayout rows and a ProgressBar as
 * final fields, set once from views a subclass has located. The inflate overloads build the tree
 * and the binding together, and the bind overloads wrap an existing tree. All of them call into
 * ViewDataBinding with the activity_setting layout id. The four rows share one type, so only the
 * constructor's parameter order tells them apart.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearChangePassword;

  @NonNull
  public final LinearLayout linearDataAkun;

  @NonNull
  public final LinearLayout linearLogout;

  @NonNull
  public final LinearLayout linearNotification;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters follow the alphabetical field order: linearChangePassword, linearDataAkun,
   * linearLogout, linearNotification, then progressBar. The first four are all LinearLayout, so
   * passing them out of order compiles and runs but binds each field to the wrong row.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearChangePassword,
      LinearLayout linearDataAkun,
      LinearLayout linearLogout,
      LinearLayout linearNotification,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearChangePassword = linearChangePassword;
    this.linearDataAkun = linearDataAkun;
    this.linearLogout = linearLogout;
    this.linearNotification = linearNotification;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root comes back detached for the caller to
    // attach.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_setting, because the layout id
    // selects the binding class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
