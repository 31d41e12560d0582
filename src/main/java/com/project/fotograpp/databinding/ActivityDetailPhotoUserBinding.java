/*
 * Exposes the fifteen identified views of activity_detail_photo_user, among them a Google Mobile
 * Ads AdView, buttons, image buttons and text views, together with a DetailPhotoUserViewModel
 * variable. Static inflate and bind factories create the binding. The shorter overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * ID to ViewDataBinding. The generated subclass supplies the views in constructor order and
 * implements setViewmodel.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.DetailPhotoUserViewModel;

public abstract class ActivityDetailPhotoUserBinding extends ViewDataBinding {
    public final AdView adView;
    public final Button btnBeliLansung;
    public final Button btnFollow;
    public final Button btnKeranjang;
    public final ImageButton imagBtnFav;
    /**
     * Typed as ImageView while imagBtnFav, imgBtnEdit and imgBtnShare are ImageButton. The
     * subclass casts its slot to match each declared type.
     */
    public final ImageView imgBtnBookmark;
    public final ImageButton imgBtnEdit;
    public final ImageButton imgBtnShare;
    public final ImageView imgDetail;
    public final ImageView imgLogo;
    public final LinearLayout rltvLogo;
    public final TextView txtCaption;
    public final TextView txtComments;
    public final TextView txtName;
    public final TextView txtPrice;
    /**
     * The layout variable whose ID is BR.viewmodel (18). getViewmodel returns whatever the
     * subclass setter last stored, and null before any call.
     */
    @Bindable
    protected DetailPhotoUserViewModel mViewmodel;

    /**
     * Parameters follow the alphabetical field order. The subclass must pass each view in exactly
     * this order, because the compiler cannot tell apart arguments of one type, such as the three
     * Buttons.
     */
    protected ActivityDetailPhotoUserBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, Button btnBeliLansung, Button btnFollow, Button btnKeranjang, ImageButton imagBtnFav, ImageView imgBtnBookmark, ImageButton imgBtnEdit, ImageButton imgBtnShare, ImageView imgDetail, ImageView imgLogo, LinearLayout rltvLogo, TextView txtCaption, TextView txtComments, TextView txtName, TextView txtPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnBeliLansung = btnBeliLansung;
        this.btnFollow = btnFollow;
        this.btnKeranjang = btnKeranjang;
        this.imagBtnFav = imagBtnFav;
        this.imgBtnBookmark = imgBtnBookmark;
        this.imgBtnEdit = imgBtnEdit;
        this.imgBtnShare = imgBtnShare;
        this.imgDetail = imgDetail;
        this.imgLogo = imgLogo;
        this.rltvLogo = rltvLogo;
        this.txtCaption = txtCaption;
        this.txtComments = txtComments;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
    }

    public abstract void setViewmodel(DetailPhotoUserViewModel viewmodel);

    public DetailPhotoUserViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityDetailPhotoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailPhotoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID fixes which binding inflateInternal builds. root and attachToRoot pass
        // through unchanged.
        return ViewDataBinding.<ActivityDetailPhotoUserBinding>inflateInternal(inflater, R.layout.activity_detail_photo_user, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailPhotoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailPhotoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityDetailPhotoUserBinding>inflateInternal(inflater, R.layout.activity_detail_photo_user, null, false, component);
    }

    public static ActivityDetailPhotoUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailPhotoUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the view's existing tree. The view must come from activity_detail_photo_user for
        // the cast to hold.
        return (ActivityDetailPhotoUserBinding) bind(component, view, R.layout.activity_detail_photo_user);
    }
}
