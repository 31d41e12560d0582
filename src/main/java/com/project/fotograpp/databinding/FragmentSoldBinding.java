/*
 * Abstract binding for the fragment_sold layout. It exposes the layout's ProgressBar and
 * RecyclerView as final fields and holds a bindable SoldViewModel. Every inflate and bind overload
 * passes R.layout.fragment_sold to the library's inflateInternal or bind, and uses the default
 * DataBindingComponent when none is given. The concrete subclass supplies setMyAlbumViewModel.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.SoldViewModel;

public abstract class FragmentSoldBinding extends ViewDataBinding {
  /**
   * Returned by getMyAlbumViewModel. It is assigned only by a subclass, through
   * setMyAlbumViewModel.
   */
  @Bindable
  protected SoldViewModel mMyAlbumViewModel;

  public final ProgressBar progressBar;

  public final RecyclerView recyclePhoto;

  /**
   * _localFieldCount goes to the base class as the number of observer slots the subclass uses.
   */
  protected FragmentSoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclePhoto = recyclePhoto;
  }

  public abstract void setMyAlbumViewModel(@Nullable SoldViewModel myAlbumViewModel);

  @Nullable
  public SoldViewModel getMyAlbumViewModel() {
    return mMyAlbumViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static FragmentSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSoldBinding>inflateInternal(inflater, R.layout.fragment_sold, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because null and false are passed on.
   */
  @NonNull
  public static FragmentSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSoldBinding>inflateInternal(inflater, R.layout.fragment_sold, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static FragmentSoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoldBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSoldBinding)bind(component, view, R.layout.fragment_sold);
  }
}
