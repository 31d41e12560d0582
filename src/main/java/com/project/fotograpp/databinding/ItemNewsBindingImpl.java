/*
 * Concrete binding that copies a ResponseNews's title, detail and created date into three
 * TextViews and passes the news ImageView to the superclass. Slots 0 to 3 are the root and the
 * bound TextViews, and the id-only ImageView is slot 4. setNewsViewModel ORs bit 0x1, notifies
 * listeners and requests a rebind. invalidateAll sets 0x2. executeBindings takes and clears the
 * mask under the lock and rewrites all three texts when either bit is set, clearing them when the
 * model is null.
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
import com.project.fotograpp.model.ResponseNews;

public class ItemNewsBindingImpl extends ItemNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ImageView is found only by id, so it takes slot 4, after the four expression-bound
        // slots.
        sViewsWithIds.put(R.id.imgNews, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * All bits set at start, so a binding is pending until the first pass clears the mask.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout, three TextViews and the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes only the ImageView; the TextViews stay private because only this
        // class writes them.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; each TextView below is cleared
        // the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requested last, once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, which always passes the 0x3 test in executeBindings.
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
        // Only BR.NewsViewModel is accepted; any other id returns false, and a non-ResponseNews
        // value throws ClassCastException.
        if (BR.NewsViewModel == variableId) {
            setNewsViewModel((ResponseNews) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsViewModel(@Nullable ResponseNews NewsViewModel) {
        // The field is stored before the bit is set, so any pass that sees 0x1 reads the new
        // model.
        this.mNewsViewModel = NewsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding, then schedules a pass instead of binding
        // inline.
        notifyPropertyChanged(BR.NewsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset under one lock, so a change arriving afterwards sets a new
        // bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseNews newsViewModel = mNewsViewModel;
        String newsViewModelNewsTitle = null;
        String newsViewModelNewsDetail = null;
        String newsViewModelCreatedDate = null;

        // Example: a setter call leaves the mask at 0x1, and 0x1 & 0x3 = 1, so all three texts are
        // rewritten together even if only one field of the model changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three strings stay null, which clears the TextViews instead of
            // leaving the previous item's text.
            if (newsViewModel != null) {
                newsViewModelNewsTitle = newsViewModel.getNews_title();
                newsViewModelNewsDetail = newsViewModel.getNews_detail();
                newsViewModelCreatedDate = newsViewModel.getCreated_date();
            }
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, newsViewModelNewsTitle);
            TextViewBindingAdapter.setText(this.mboundView2, newsViewModelNewsDetail);
            TextViewBindingAdapter.setText(this.mboundView3, newsViewModelCreatedDate);
        }
    }
}
