/*
 * Binds the favorites layout to its views. The public constructor has mapBindings walk the
 * inflated tree into a four-slot array, and the private constructor hands slots 1 to 3 to the
 * parent's view fields and keeps slot 0 as the root layout. Pending work is tracked in mDirtyFlags
 * under this object's monitor: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view. The FavViewModel passed in is
 * only stored, since no expression here reads it.
 */
package com.project.fotograpp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are the indices mapBindings fills: progressBar goes to bindings[1],
        // linearEmpty to bindings[2] and recyclerPhoto to bindings[3]. Index 0 is kept for the
        // root view, so the array passed to mapBindings needs four slots.
        sViewsWithIds.put(com.project.fotograpp.R.id.progressBar, 1);
        sViewsWithIds.put(com.project.fotograpp.R.id.linearEmpty, 2);
        sViewsWithIds.put(com.project.fotograpp.R.id.recyclerPhoto, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields, which matches onFieldChange returning
        // false. Each cast must agree with the index given in sViewsWithIds, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view, leaving that view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from the view return this
        // same instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs and resets it to zero.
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
        // Any other id makes the method return false, so the caller learns that the variable does
        // not belong to this layout. A value of another type fails the cast with a
        // ClassCastException.
        if (com.project.fotograpp.BR.viewmodel == variableId) {
            setViewmodel((com.project.fotograpp.viewmodel.FavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.project.fotograpp.viewmodel.FavViewModel Viewmodel) {
        // Only keeps the reference. It sets no dirty bit and asks for no rebind, so the views do
        // not change when it is called.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so binding here consists only of clearing the flags.
            // The field starts with every bit set, so a fresh binding reports pending work until
            // its first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
