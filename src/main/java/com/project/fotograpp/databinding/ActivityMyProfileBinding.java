/*
 * Typed binding for activity_my_profile that exposes thirteen views as final public fields: a
 * toolbar, several images, a gallery button, text labels, a RecyclerView and an empty-state
 * LinearLayout. Each field is set exactly once by the constructor, from views a subclass has
 * already found. The inflate overloads create the tree and the binding together, and the bind
 * overloads wrap a tree already inflated. All of them go through ViewDataBinding with the
 * activity_my_profile layout id.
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

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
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

  /**
   * Typed as the AndroidX Toolbar, so the layout must use that class or the subclass's cast fails.
   */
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
   * Parameters follow the alphabetical order of the fields, not the slot order of the lookup
   * table, so a subclass must pass each view in exactly this order. Swapping two of the TextViews
   * would still compile and run, but would bind the wrong labels.
   */
  protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root comes back detached and the caller must
    // attach it.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, component);
  }

  public static ActivityMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_my_profile for the cast to hold.
    return (ActivityMyProfileBinding)bind(component, view, R.layout.activity_my_profile);
  }
}
