/*
 * Binds the finds layout to its five named views. The public constructor has mapBindings fill a
 * six-slot array, and the private constructor hands slots 1 to 5 to the parent's fields and keeps
 * slot 0 as the root RelativeLayout. mDirtyFlags, held under this object's monitor, ties the calls
 * together: invalidateAll sets it and requests a rebind, hasPendingBindings checks it, and
 * executeBindings clears it. The ProfileViewModel is stored but drives no view.
 */
package com.project.fotograpp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFindsBindingImpl extends ActivityFindsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers do not follow the parent's parameter order. For example, search_bar is
        // slot 1 but is the last argument in the super call, and imageView is slot 5 but is passed
        // third.
        sViewsWithIds.put(com.project.fotograpp.R.id.search_bar, 1);
        sViewsWithIds.put(com.project.fotograpp.R.id.etSearch, 2);
        sViewsWithIds.put(com.project.fotograpp.R.id.btClose, 3);
        sViewsWithIds.put(com.project.fotograpp.R.id.recycleSearch, 4);
        sViewsWithIds.put(com.project.fotograpp.R.id.imageView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFindsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 6 makes the array cover the root at index 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFindsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which matches onFieldChange returning
        // false. Each cast must match the type of the view at its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the same instance is found again from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings returning true until a binding pass
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.viewmodel return false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (com.project.fotograpp.BR.viewmodel == variableId) {
            setViewmodel((com.project.fotograpp.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.project.fotograpp.viewmodel.ProfileViewModel Viewmodel) {
        // Keeps the reference only. No dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags. Their initial
        // all-ones value means a fresh binding counts as pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
