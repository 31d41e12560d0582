/*
 * Gives typed access to the finds layout. It holds five view references and a bindable
 * ProfileViewModel that a concrete subclass sets through the protected constructor and
 * setViewmodel. Each static inflate or bind overload that has no component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * passes R.layout.activity_finds to ViewDataBinding, which builds the concrete binding.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.ProfileViewModel;

public abstract class ActivityFindsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recycleSearch;

  @NonNull
  public final CardView searchBar;

  /**
   * Stays null until the subclass's setViewmodel stores a model, and getViewmodel returns whatever
   * is stored.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  protected ActivityFindsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btClose, EditText etSearch, ImageView imageView, RecyclerView recycleSearch,
      CardView searchBar) {
    // Each view comes from the array that mapBindings builds, and the subclass must pass them in
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.recycleSearch = recycleSearch;
    this.searchBar = searchBar;
  }

  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFindsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_finds and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<ActivityFindsBinding>inflateInternal(inflater, R.layout.activity_finds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view tree without parent layout parameters.
    return ViewDataBinding.<ActivityFindsBinding>inflateInternal(inflater, R.layout.activity_finds, null, false, component);
  }

  @NonNull
  public static ActivityFindsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given is expected to be the root of an inflated activity_finds layout, so that the
    // cast to this type holds.
    return (ActivityFindsBinding)bind(component, view, R.layout.activity_finds);
  }
}
