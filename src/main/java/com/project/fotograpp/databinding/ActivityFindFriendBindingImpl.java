/*
 * Binds the find-friend layout to its eleven named views. The public constructor has mapBindings
 * fill a twelve-slot array, and the private constructor hands each slot to its field in the parent
 * and keeps slot 0 as the root RelativeLayout. mDirtyFlags, guarded by this object's monitor,
 * links the calls: invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings only resets it. setVariable accepts only the ProfileViewModel id and stores the
 * model without affecting any view.
 */
package com.project.fotograpp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFindFriendBindingImpl extends ActivityFindFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot. For example, app_bar_layout is 8, so the constructor
        // passes bindings[8] as appBarLayout. The inner relativelayout view takes slot 1, so it is
        // a different view from the root held in slot 0.
        sViewsWithIds.put(com.project.fotograpp.R.id.relativelayout, 1);
        sViewsWithIds.put(com.project.fotograpp.R.id.linearSearch, 2);
        sViewsWithIds.put(com.project.fotograpp.R.id.btBack, 3);
        sViewsWithIds.put(com.project.fotograpp.R.id.search_bar, 4);
        sViewsWithIds.put(com.project.fotograpp.R.id.etSearch, 5);
        sViewsWithIds.put(com.project.fotograpp.R.id.btClose, 6);
        sViewsWithIds.put(com.project.fotograpp.R.id.recycleSearch, 7);
        sViewsWithIds.put(com.project.fotograpp.R.id.app_bar_layout, 8);
        sViewsWithIds.put(com.project.fotograpp.R.id.tabLayout, 9);
        sViewsWithIds.put(com.project.fotograpp.R.id.nested_scroll_view, 10);
        sViewsWithIds.put(com.project.fotograpp.R.id.viewPager, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFindFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 12 gives an array covering indices 0 through 11, that is, the root plus the
        // eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFindFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. The casts follow the parent's parameter
        // order, not the slot order; for example, btBack comes from bindings[3] and btClose from
        // bindings[6].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings relied on to find the root view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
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
        // Only BR.viewmodel is accepted, and any other id returns false. A value that is not a
        // ProfileViewModel fails the cast.
        if (com.project.fotograpp.BR.viewmodel == variableId) {
            setViewmodel((com.project.fotograpp.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.project.fotograpp.viewmodel.ProfileViewModel Viewmodel) {
        // Stores the model without setting a dirty bit or asking for a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the model, so a binding pass only marks the state clean. The
            // field's initial all-ones value makes a new binding report pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
