/*
 * Gives typed access to the find-friend layout. It holds final references to eleven views and a
 * bindable ProfileViewModel slot that a concrete subclass fills in through the protected
 * constructor. The static inflate and bind methods pass R.layout.activity_find_friend to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library creates the matching
 * concrete binding. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those are the ones that
 * name the layout id.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.ProfileViewModel;

public abstract class ActivityFindFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleSearch;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only the concrete setViewmodel writes this field, and getViewmodel returns it as is, so it is
   * null until a view model has been set.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  protected ActivityFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton btBack, ImageButton btClose, EditText etSearch,
      LinearLayout linearSearch, NestedScrollView nestedScrollView, RecyclerView recycleSearch,
      RelativeLayout relativelayout, CardView searchBar, TabLayout tabLayout, ViewPager viewPager) {
    // The view arguments come in already cast from the array that mapBindings builds, in the same
    // order as the fields are declared. A subclass has to pass them in exactly this order, because
    // several of them share a type: btBack and btClose are both ImageButtons and would be swapped
    // without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btBack = btBack;
    this.btClose = btClose;
    this.etSearch = etSearch;
    this.linearSearch = linearSearch;
    this.nestedScrollView = nestedScrollView;
    this.recycleSearch = recycleSearch;
    this.relativelayout = relativelayout;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned binding's root view itself. When it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_find_friend and returns the binding built for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityFindFriendBinding>inflateInternal(inflater, R.layout.activity_find_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no parent layout parameters and is not
    // attached anywhere until the caller places it.
    return ViewDataBinding.<ActivityFindFriendBinding>inflateInternal(inflater, R.layout.activity_find_friend, null, false, component);
  }

  @NonNull
  public static ActivityFindFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. The view passed in is expected to be the root of an inflated
    // activity_find_friend layout, so that the returned binding matches this type.
    return (ActivityFindFriendBinding)bind(component, view, R.layout.activity_find_friend);
  }
}
