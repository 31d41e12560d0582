/*
 * Builds the activity_edit_photo binding from an inflated view tree. The public constructor has
 * mapBindings collect the root and the eight views with ids into an array, and the private one
 * casts each slot into the base class's fields. A single dirty-flag word, guarded by the binding's
 * lock, tracks whether a rebind is owed. invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without writing to any view.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.project.fotograpp.R;

public class ActivityEditPhotoBindingImpl extends ActivityEditPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 8; for example, R.id.img lands in
        // bindings[7] and becomes the img field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
        sViewsWithIds.put(R.id.edtxCaption, 3);
        sViewsWithIds.put(R.id.edtxHarga, 4);
        sViewsWithIds.put(R.id.imageCamera, 5);
        sViewsWithIds.put(R.id.imageGallery, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.spinnerAlbum, 8);
    }

    /**
     * The root NestedScrollView, used here only to clear its tag.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Starts nonzero; the constructor's invalidateAll replaces it with 0x1, and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * 9 is the array size: the root in slot 0 plus the eight mapped ids.
     */
    public ActivityEditPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Indexes must match sViewsWithIds; a slot whose view was not found stays null, and casting
     * null leaves that field null.
     */
    private ActivityEditPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[6]
                , (ImageView) bindings[7]
                , (AppCompatSpinner) bindings[8]
        );

        // Clears the root's view tag, then stores this binding on the root, and calls
        // invalidateAll last, so the first rebind sees every field set.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then requests the rebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock; this is true from construction until the first
     * executeBindings.
     */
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
     * No variable is declared on this binding, so every id is reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The base was given 0 local fields, so no observed field id arrives here; false reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag; no view is written, so a rebind changes nothing visible.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
