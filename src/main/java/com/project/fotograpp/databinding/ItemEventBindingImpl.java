/*
 * Binds one ResponseEvent to an event row, writing its name and location into two text views and
 * exposing an image view and a date view as fields. The constructor maps the inflated views and
 * marks everything dirty. setEventViewModel and setVariable store the event, set a dirty bit and
 * schedule a rebind. executeBindings later reads and clears the bits under the object lock and
 * pushes both strings to the views. Bit 0x1 means the event changed and bit 0x2 means a full
 * refresh.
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
import com.project.fotograpp.model.ResponseEvent;

public class ItemEventBindingImpl extends ItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached by id rather than by an expression, each keyed to its slot in the array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgEvent, 3);
        sViewsWithIds.put(R.id.txtDate, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so nothing looks clean before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the text views bound to the event, and 3 and 4
        // are the image and date views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first pass so both texts are written even if no event is ever set; with a null
        // event they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone still passes
            // the 0x3 mask in executeBindings.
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
        // Other ids return false so the caller can tell the variable is not used here; an object
        // of the wrong type fails the cast with ClassCastException.
        if (BR.EventViewModel == variableId) {
            setEventViewModel((ResponseEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventViewModel(@Nullable ResponseEvent EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized (this) {
            // If a refresh is already pending, the bits combine: 0x2 | 0x1 = 0x3, and both are
            // consumed by a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.EventViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs during the view
            // updates sets fresh bits and another pass follows, instead of its change being lost.
            mDirtyFlags = 0;
        }
        ResponseEvent eventViewModel = mEventViewModel;
        String eventViewModelEventName = null;
        String eventViewModelEventLocation = null;

        // Either bit rewrites both texts; when the flags are 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventViewModel != null) {
                eventViewModelEventName = eventViewModel.getEvent_name();
                eventViewModelEventLocation = eventViewModel.getEvent_location();
            }
            TextViewBindingAdapter.setText(this.mboundView1, eventViewModelEventName);
            TextViewBindingAdapter.setText(this.mboundView2, eventViewModelEventLocation);
        }
    }
}
