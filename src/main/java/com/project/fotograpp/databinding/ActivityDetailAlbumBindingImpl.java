/*
 * Binds activity_detail_album, whose root is a RelativeLayout. It collects the root and two
 * identified views into a three-slot array, passes them up and marks bindings pending. Pending
 * state is the single mDirtyFlags value under this object's lock: invalidateAll sets 0x2 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.DetailAlbumViewModel;

public class ActivityDetailAlbumBindingImpl extends ActivityDetailAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // progressBar takes slot 1 and recyclePhoto slot 2, which are the indices the private
        // constructor casts. A mismatch would hand the parent the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.recyclePhoto, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 leaves all bits set until invalidateAll narrows it to 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDetailAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[2]
        );

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts, so this stays true from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Compared with the fully qualified BR ID 7. Every other ID is rejected with false.
        if (com.project.fotograpp.BR.MyAlbumViewModel == variableId) {
            setMyAlbumViewModel((DetailAlbumViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyAlbumViewModel(@Nullable DetailAlbumViewModel MyAlbumViewModel) {
        this.mMyAlbumViewModel = MyAlbumViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view expressions exist, so executing bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
