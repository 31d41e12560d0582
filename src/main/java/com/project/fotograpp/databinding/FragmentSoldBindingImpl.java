/*
 * Concrete binding for fragment_sold that finds the progress bar and the recycler view by id and
 * binds no values into them. It observes no fields, and executeBindings only clears the dirty
 * flags. The stored SoldViewModel is kept only so that getMyAlbumViewModel can return it.
 */
package com.project.fotograpp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;

public class FragmentSoldBindingImpl extends FragmentSoldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar and the recycler view take slots 1 and 2 of the three-slot array from
        // mapBindings. Slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.recycle_photo, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, so nothing is ever registered, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. It keeps hasPendingBindings true until the
                // next pass clears it.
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
        // Any other id returns false.
        if (BR.MyAlbumViewModel == variableId) {
            setMyAlbumViewModel((com.project.fotograpp.viewmodel.SoldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAlbumViewModel(@Nullable com.project.fotograpp.viewmodel.SoldViewModel MyAlbumViewModel) {
        // Only stores the reference. No dirty bit, notifyPropertyChanged call or rebind request
        // follows, and executeBindings reads nothing from this field.
        this.mMyAlbumViewModel = MyAlbumViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit so that hasPendingBindings returns false. There are no view values
            // to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myAlbumViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
