/*
 * Gives typed access to the gallery layout. It holds its empty-state LinearLayout, a ProgressBar
 * and the photo RecyclerView, along with a bindable ProfileViewModel. A concrete subclass fills
 * the three view fields through the protected constructor and the model through setViewmodel. The
 * static inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which hand
 * R.layout.activity_gallery to ViewDataBinding.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.ProfileViewModel;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerPhoto;

  /**
   * Stays null until setViewmodel stores a model, and getViewmodel returns it unchanged.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearEmpty, ProgressBar progressBar, RecyclerView recyclerPhoto) {
    // The views arrive cast from the array that mapBindings builds. A subclass must pass them in
    // this order, linearEmpty then progressBar then recyclerPhoto, whatever slots they occupy.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEmpty = linearEmpty;
    this.progressBar = progressBar;
    this.recyclerPhoto = recyclerPhoto;
  }

  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_gallery and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view tree without parent layout parameters.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_gallery layout, so that the cast
    // to this type holds.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
