/*
 * Concrete binding for the favourite-photo item: it maps three slots from the root and hands them
 * to ItemMyFavBinding. Because the root FrameLayout is exposed as lytParent, this class keeps no
 * separate root field and clears the tag on lytParent instead. setRootTag and invalidateAll
 * complete construction. The Photos variable is only stored, and executeBindings only resets the
 * dirty mask.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.model.Photos;

public class ItemMyFavBindingImpl extends ItemMyFavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the two ImageView ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.imageWatermark, 2);
    }

    /**
     * All bits set initially, so a binding is reported pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemMyFavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout and two ImageViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as lytParent, which is why no mboundView0 field exists here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[0]
        );

        // lytParent is assigned by the superclass constructor above, so it is already non-null
        // when its tag is cleared here.
        this.lytParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the rebind-everything bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; a non-Photos value throws ClassCastException.
        if (BR.MyAlbumViewModel == variableId) {
            setMyAlbumViewModel((Photos) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyAlbumViewModel(@Nullable Photos MyAlbumViewModel) {
        // Stores the value only, with no dirty bit and no rebind request.
        this.mMyAlbumViewModel = MyAlbumViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
