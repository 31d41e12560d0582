/*
 * Concrete binding that writes a ResponseMyAlbum's title into one TextView and exposes an
 * ImageView to the superclass. Expression-bound views occupy the low slots (root 0, TextView 1),
 * and the id-only ImageView takes slot 2. Setting the variable ORs bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock and
 * rewrites the title when either bit is set.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.model.ResponseMyAlbum;

public class ItemMyPhotoBindingImpl extends ItemMyPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ImageView is referenced only by id, so it gets slot 2, after the root and the bound
        // TextView.
        sViewsWithIds.put(R.id.image, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * All bits set at start, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemMyPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title TextView and ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the TextView below is treated
        // the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, which always passes executeBindings's 0x3 test.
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
        if (BR.MyAlbumViewModel == variableId) {
            // A value of any other type under this id throws ClassCastException.
            setMyAlbumViewModel((ResponseMyAlbum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyAlbumViewModel(@Nullable ResponseMyAlbum MyAlbumViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees the new
        // model.
        this.mMyAlbumViewModel = MyAlbumViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding, then schedules a pass rather than binding
        // inline.
        notifyPropertyChanged(BR.MyAlbumViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset together, so a later change sets a fresh bit and triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseMyAlbum myAlbumViewModel = mMyAlbumViewModel;
        String myAlbumViewModelTitle = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title is
        // written. A setter call alone leaves 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (myAlbumViewModel != null) {
                myAlbumViewModelTitle = myAlbumViewModel.getTitle();
            }
            // A null model passes null, which clears the TextView; TextViewBindingAdapter skips
            // the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, myAlbumViewModelTitle);
        }
    }
}
