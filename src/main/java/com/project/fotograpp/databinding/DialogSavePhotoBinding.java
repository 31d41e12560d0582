/*
 * Exposes the save photo dialog's close ImageView and two LinearLayout rows as typed final fields.
 * Static factories inflate or bind R.layout.dialog_save_photo through ViewDataBinding. Overloads
 * lacking a component argument substitute DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which make the actual inflateInternal or bind call. The protected constructor
 * is the only place the fields are set.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public abstract class DialogSavePhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearDownload;

  @NonNull
  public final ImageView imgClosed;

  @NonNull
  public final LinearLayout linearCopyLink;

  /**
   * LinearDownload and linearCopyLink are both LinearLayouts, so a subclass that passes them in
   * the wrong order still compiles but swaps the two rows.
   */
  protected DialogSavePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinearDownload,
      ImageView imgClosed,
      LinearLayout linearCopyLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearDownload = LinearDownload;
    this.imgClosed = imgClosed;
    this.linearCopyLink = linearCopyLink;
  }

  @NonNull
  public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_save_photo and returns its binding typed as
    // DialogSavePhotoBinding; component is forwarded to the binding being created.
    return ViewDataBinding.<DialogSavePhotoBinding>inflateInternal(inflater, R.layout.dialog_save_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSavePhotoBinding>inflateInternal(inflater, R.layout.dialog_save_photo, null, false, component);
  }

  public static DialogSavePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSavePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSavePhotoBinding)bind(component, view, R.layout.dialog_save_photo);
  }
}
