/*
 * Binds the follower-user layout, whose root is a LinearLayout, to its single RecyclerView. The
 * public constructor has mapBindings fill a two-slot array: slot 0 is the root and slot 1 is
 * recyclerFollow. mDirtyFlags, guarded by this object's monitor, is set by invalidateAll, tested
 * by hasPendingBindings and reset by executeBindings, which changes no view. setFollowingViewModel
 * only records the model.
 */
package com.project.fotograpp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFollowerUserBindingImpl extends ActivityFollowerUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerFollow is the only id, so it takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(com.project.fotograpp.R.id.recyclerFollow, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFollowerUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 2 sizes the array for the root plus one id view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityFollowerUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. bindings[1] must be a RecyclerView, or
        // the cast fails.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root LinearLayout.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it
                // to zero.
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
        // Only BR.FollowingViewModel is accepted; any other id, including BR.viewmodel used
        // elsewhere, returns false.
        boolean variableSet = true;
        if (com.project.fotograpp.BR.FollowingViewModel == variableId) {
            // A value that is not a FollowingViewModel fails the cast with ClassCastException.
            setFollowingViewModel((com.project.fotograpp.viewmodel.FollowingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowingViewModel(@Nullable com.project.fotograpp.viewmodel.FollowingViewModel FollowingViewModel) {
        // Stores the model only. No dirty bit is set and no rebind is requested.
        this.mFollowingViewModel = FollowingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads the model, so a binding pass consists of clearing the flags. Their
        // starting value has every bit set, so a new binding reports pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
