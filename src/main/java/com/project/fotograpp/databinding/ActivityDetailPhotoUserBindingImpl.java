/*
 * Concrete binding for activity_detail_photo_user, rooted in a NestedScrollView. mapBindings fills
 * a sixteen-slot array, with the root in slot 0 and fifteen views in slots 1 to 15, and the
 * private constructor casts each slot to the type the parent expects. After construction the
 * binding is pending. invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags
 * under synchronized(this).
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.DetailPhotoUserViewModel;

public class ActivityDetailPhotoUserBindingImpl extends ActivityDetailPhotoUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the views' order in this table, not the parent's alphabetical parameter
        // order, so the constructor below picks indices out of sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.rltvLogo, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.imgDetail, 4);
        sViewsWithIds.put(R.id.txtName, 5);
        sViewsWithIds.put(R.id.txtCaption, 6);
        sViewsWithIds.put(R.id.txtPrice, 7);
        sViewsWithIds.put(R.id.imgBtnEdit, 8);
        sViewsWithIds.put(R.id.imagBtnFav, 9);
        sViewsWithIds.put(R.id.imgBtnShare, 10);
        sViewsWithIds.put(R.id.imgBtnBookmark, 11);
        sViewsWithIds.put(R.id.txtComments, 12);
        sViewsWithIds.put(R.id.btnBeliLansung, 13);
        sViewsWithIds.put(R.id.btnKeranjang, 14);
        sViewsWithIds.put(R.id.btnFollow, 15);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityDetailPhotoUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the fifteen IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityDetailPhotoUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are chosen per parameter: btnBeliLansung reads slot 13, btnFollow slot 15 and
        // btnKeranjang slot 14. These match the table rather than their position in the argument
        // list.
        super(bindingComponent, root, 0
                , (AdView) bindings[1]
                , (Button) bindings[13]
                , (Button) bindings[15]
                , (Button) bindings[14]
                , (ImageButton) bindings[9]
                , (ImageView) bindings[11]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );

        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can return it for the view later.
        setRootTag(root);
        // Leaves the binding pending and requests a rebind right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel (18) is accepted. BR.viewModel (17) and any other ID return false without
     * casting the argument.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((DetailPhotoUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable DetailPhotoUserViewModel Viewmodel) {
        // The new value is stored without changing mDirtyFlags, so this call does not affect
        // hasPendingBindings.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
