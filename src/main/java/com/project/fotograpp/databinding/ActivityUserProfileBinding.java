/*
 * Declares the typed view handles for the user profile screen and the static factories that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_user_profile, and every bind overload ends in ViewDataBinding.bind with the
 * same layout. The returned object is therefore whatever concrete binding the data binding library
 * maps to that layout. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The fourteen fields are final and are set once by the
 * protected constructor from views a subclass has already located.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final RecyclerView recycleProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPosting;

  /**
   * Parameters arrive in alphabetical order by field name, not in layout order. A subclass must
   * pass each view in the matching position, because two Buttons, three ImageViews and six
   * TextViews share types, and a swapped argument would still compile.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow,
      Button btnGallery,
      ImageView imageAvatar,
      ImageView imageCover,
      ImageView imageView,
      LinearLayout linearEmpty,
      RecyclerView recycleProfile,
      Toolbar toolbar,
      TextView txtEmail,
      TextView txtFollowers,
      TextView txtFollowing,
      TextView txtId,
      TextView txtName,
      TextView txtPosting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.btnGallery = btnGallery;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.imageView = imageView;
    this.linearEmpty = linearEmpty;
    this.recycleProfile = recycleProfile;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.txtId = txtId;
    this.txtName = txtName;
    this.txtPosting = txtPosting;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no layout params from a parent are applied to
    // the root view.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id so the library picks the matching
    // binding class. The cast expects view to be the root of that layout.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
