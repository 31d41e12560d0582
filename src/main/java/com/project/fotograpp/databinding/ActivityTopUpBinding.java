/*
 * Gives typed access to the top-up screen's layout: the scroll container, tab strip and pager are
 * passed in once through the constructor and kept as final fields. The view model sits in a
 * bindable field that only a subclass's setViewmodel writes. The static inflate methods build
 * views from R.layout.activity_top_up, and bind wraps a view that is already inflated. Each
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.TopUpViewModel;

public abstract class ActivityTopUpBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TopUpViewModel mViewmodel;

  /**
   * The three views arrive already cast by the subclass; _localFieldCount goes to the base class
   * unchanged and sets how many observable fields it can track.
   */
  protected ActivityTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable TopUpViewModel viewmodel);

  /**
   * Returns null until setViewmodel has been called, and again after it is called with null.
   */
  @Nullable
  public TopUpViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root and attachToRoot work as in LayoutInflater.inflate: with a null root the new view stays
   * detached, whatever attachToRoot says.
   */
  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpBinding>inflateInternal(inflater, R.layout.activity_top_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the new root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpBinding>inflateInternal(inflater, R.layout.activity_top_up, null, false, component);
  }

  /**
   * Unlike inflate, this creates no views: it maps an existing view tree onto the fields.
   */
  public static ActivityTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopUpBinding)bind(component, view, R.layout.activity_top_up);
  }
}
