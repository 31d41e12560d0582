/*
 * Concrete binding for the list-photo item layout: it finds the root and five id'd views, hands
 * the five to the superclass constructor, and holds one ListPhoto variable. The constructor fills
 * a bindings array through mapBindings using the static id table, tags the root, then calls
 * invalidateAll to schedule a first pass. The variable arrives through setVariable or
 * setMyAlbumViewModel. executeBindings only clears the dirty flags, so no view content is written
 * from the ListPhoto here.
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

import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.model.ListPhoto;

public class ItemListPhotoBindingImpl extends ItemListPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1. For example, the view with R.id.txtHarga lands in bindings[4] and becomes the fifth
        // view passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.txtAlbum, 2);
        sViewsWithIds.put(R.id.txtCaption, 3);
        sViewsWithIds.put(R.id.txtHarga, 4);
        sViewsWithIds.put(R.id.imageCancel, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemListPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemListPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 5 comes first, then
        // slots 1 to 4. Renumbering sViewsWithIds means updating these indices too.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x2 (rebind everything) replaces any bits already set.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock so that scheduling does not hold this object's monitor.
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
        // Only BR.MyAlbumViewModel is accepted; returning false tells the caller this layout has
        // no such variable. A matching id with a non-ListPhoto value throws ClassCastException at
        // the cast.
        if (BR.MyAlbumViewModel == variableId) {
            setMyAlbumViewModel((ListPhoto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyAlbumViewModel(@Nullable ListPhoto MyAlbumViewModel) {
        // Only stores the value; unlike invalidateAll, it sets no dirty bit and requests no
        // rebind.
        this.mMyAlbumViewModel = MyAlbumViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
