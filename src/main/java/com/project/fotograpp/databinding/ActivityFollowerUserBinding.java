/*
 * Gives typed access to the follower-user layout. It holds a single RecyclerView and a bindable
 * FollowingViewModel, whose variable name differs from the viewmodel name used by the other
 * layouts. The static inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass
 * R.layout.activity_follower_user to ViewDataBinding.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.FollowingViewModel;

public abstract class ActivityFollowerUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFollow;

  /**
   * Because of the field's name, callers must use the FollowingViewModel variable id to set it;
   * the viewmodel id does not reach it. The field stays null until set.
   */
  @Bindable
  protected FollowingViewModel mFollowingViewModel;

  protected ActivityFollowerUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerFollow) {
    // recyclerFollow arrives already cast from slot 1 of the array that mapBindings builds.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFollow = recyclerFollow;
  }

  public abstract void setFollowingViewModel(@Nullable FollowingViewModel followingViewModel);

  @Nullable
  public FollowingViewModel getFollowingViewModel() {
    return mFollowingViewModel;
  }

  @NonNull
  public static ActivityFollowerUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // result itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowerUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_follower_user and returns its binding, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityFollowerUserBinding>inflateInternal(inflater, R.layout.activity_follower_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityFollowerUserBinding>inflateInternal(inflater, R.layout.activity_follower_user, null, false, component);
  }

  @NonNull
  public static ActivityFollowerUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowerUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_follower_user layout, so that
    // the cast to this type holds.
    return (ActivityFollowerUserBinding)bind(component, view, R.layout.activity_follower_user);
  }
}
