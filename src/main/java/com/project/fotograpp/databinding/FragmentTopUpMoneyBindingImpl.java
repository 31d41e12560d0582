/*
 * Builds the binding for fragment_top_up_money by mapping the view tree into an eleven-slot array.
 * It keeps the root NestedScrollView from slot 0 and passes the ten id-tagged views to the parent
 * in the parent's parameter order. No variables are bound, so setVariable and onFieldChange always
 * return false. invalidateAll marks the binding dirty, and executeBindings only clears the mark.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;

public class FragmentTopUpMoneyBindingImpl extends FragmentTopUpMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers 1 to 10 are the indexes the private constructor reads back. Slot 0 is
        // the root, which makes the array size 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn20k, 1);
        sViewsWithIds.put(R.id.btn50k, 2);
        sViewsWithIds.put(R.id.btn100k, 3);
        sViewsWithIds.put(R.id.edtxNominal, 4);
        sViewsWithIds.put(R.id.txt_nominal_harga, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.edtxAccName, 7);
        sViewsWithIds.put(R.id.edtxAccNumber, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTopUpMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten id-tagged views plus the root in slot 0; a smaller size would leave slot
        // 10 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentTopUpMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example btn100k comes
        // first but is read from slot 3, and btn20k second from slot 1. Reordering either side
        // without the other hands a field the wrong view.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[9]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[4]
                , (ProgressBar) bindings[10]
                , (Spinner) bindings[6]
                , (TextView) bindings[5]
        );
        // The cast requires the layout root to be a NestedScrollView.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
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
        // There is no variable to accept, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is all that executing does here.
            mDirtyFlags = 0;
        }
    }
}
