/*
 * Builds the binding for fragment_withdraw_money by mapping the view tree into an eight-slot
 * array. It keeps the root NestedScrollView and passes the seven id-tagged views to the parent in
 * its parameter order. One variable, viewmodel, is accepted through setViewmodel or through
 * setVariable with BR.viewmodel. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings clears the mark without reading the variable or writing to a view.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.WithdrawViewModel;

public class FragmentWithdrawMoneyBindingImpl extends FragmentWithdrawMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values 1 to 7 are the array slots the private constructor reads. Slot 0 is the root,
        // so mapBindings is asked for 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMoney, 1);
        sViewsWithIds.put(R.id.edtxNamaBank, 2);
        sViewsWithIds.put(R.id.edtxNamaRekening, 3);
        sViewsWithIds.put(R.id.edtxNmrRekening, 4);
        sViewsWithIds.put(R.id.edtxJumlah, 5);
        sViewsWithIds.put(R.id.edtxPassword, 6);
        sViewsWithIds.put(R.id.btnWithdraw, 7);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentWithdrawMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example
        // btnWithdraw comes first but is read from slot 7, and txtMoney last from slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (TextView) bindings[1]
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
            // Stores 0x2; any nonzero value keeps hasPendingBindings true until executeBindings
            // zeroes it.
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
        // Returns true only for BR.viewmodel, and every other id reports false. Null passes the
        // cast, but a non-null value that is not a WithdrawViewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((WithdrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable WithdrawViewModel Viewmodel) {
        // Only the field changes: no flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading mViewmodel, so setting the variable leaves the
            // views as they are.
            mDirtyFlags = 0;
        }
    }
}
