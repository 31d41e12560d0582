/*
 * Gives typed access to the photo upload screen: two buttons, a card, two image buttons, an image
 * view, a linear container, an album spinner and two text-input wrappers with their edit texts.
 * All are passed positionally to the constructor and kept as final fields. The AddPhotoViewModel
 * sits in a bindable field that only the subclass's setAddPhoto writes, and that subclass keeps
 * edtxCaption and edtxHarga in two-way sync with it. The static inflate methods build views from
 * R.layout.activity_upload_photo, and bind wraps an inflated tree. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.AddPhotoViewModel;

public abstract class ActivityUploadPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAlbum;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final CardView cardview;

  /**
   * Its text is written from and read back into the view model's caption LiveData by the subclass.
   */
  @NonNull
  public final TextInputEditText edtxCaption;

  /**
   * Two-way bound to the view model's harga LiveData by the subclass, like edtxCaption.
   */
  @NonNull
  public final AppCompatEditText edtxHarga;

  @NonNull
  public final ImageButton imageCamera;

  @NonNull
  public final ImageButton imageGallery;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppCompatSpinner spinnerAlbum;

  @NonNull
  public final TextInputLayout txtInputCaption;

  @NonNull
  public final TextInputLayout txtInputHarga;

  /**
   * Read by the subclass's text listeners each time they fire, so a change of view model takes
   * effect without reinstalling them.
   */
  @Bindable
  protected AddPhotoViewModel mAddPhoto;

  /**
   * Twelve views are matched to fields by position alone; swapping two arguments of the same type,
   * such as the two ImageButtons or TextInputLayouts, would compile but wire the wrong views.
   */
  protected ActivityUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddAlbum, Button btnUploadImage, CardView cardview,
      TextInputEditText edtxCaption, AppCompatEditText edtxHarga, ImageButton imageCamera,
      ImageButton imageGallery, ImageView imageView, LinearLayout linear,
      AppCompatSpinner spinnerAlbum, TextInputLayout txtInputCaption,
      TextInputLayout txtInputHarga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAlbum = btnAddAlbum;
    this.btnUploadImage = btnUploadImage;
    this.cardview = cardview;
    this.edtxCaption = edtxCaption;
    this.edtxHarga = edtxHarga;
    this.imageCamera = imageCamera;
    this.imageGallery = imageGallery;
    this.imageView = imageView;
    this.linear = linear;
    this.spinnerAlbum = spinnerAlbum;
    this.txtInputCaption = txtInputCaption;
    this.txtInputHarga = txtInputHarga;
  }

  public abstract void setAddPhoto(@Nullable AddPhotoViewModel addPhoto);

  /**
   * Null until setAddPhoto is called; while it is null, typed text is not stored anywhere.
   */
  @Nullable
  public AddPhotoViewModel getAddPhoto() {
    return mAddPhoto;
  }

  /**
   * With a null root the view is not attached even if attachToRoot is true, matching
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPhotoBinding>inflateInternal(inflater, R.layout.activity_upload_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPhotoBinding>inflateInternal(inflater, R.layout.activity_upload_photo, null, false, component);
  }

  /**
   * Maps an existing tree built from R.layout.activity_upload_photo onto the fields without
   * creating views.
   */
  public static ActivityUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUploadPhotoBinding)bind(component, view, R.layout.activity_upload_photo);
  }
}
