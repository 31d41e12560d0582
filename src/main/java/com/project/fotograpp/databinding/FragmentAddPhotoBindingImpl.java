/*
 * Keeps the add-photo form and an AddPhotoViewModel in two-way sync. In the forward direction,
 * setAddPhoto or a change to the caption or harga LiveData sets bits in mDirtyFlags.
 * executeBindings then snapshots and clears those bits, refetches the LiveData, re-registers
 * observation and writes the values into the EditTexts. In the reverse direction, the two
 * InverseBindingListener fields are installed as text watchers on a full rebind and copy edited
 * text back into the LiveData. The bits are 0x1 for caption changed, 0x2 for harga changed, 0x4
 * for view model replaced and 0x8 for full invalidation.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.AddPhotoViewModel;

public class FragmentAddPhotoBindingImpl extends FragmentAddPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnUploadImage, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs when the caption text changes and writes the current text into the caption LiveData. If
     * no view model is set, or its caption LiveData is null, the edit is not stored anywhere.
     */
    private InverseBindingListener edtxCaptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxCaption);
            AddPhotoViewModel addPhoto = mAddPhoto;
            if (addPhoto != null) {
                MutableLiveData<String> caption = addPhoto.getCaption();
                if (caption != null) {
                    caption.setValue(text);
                }
            }
        }
    };
    /**
     * Mirrors the caption listener for the harga field. It writes into the harga LiveData and
     * drops the text under the same null conditions.
     */
    private InverseBindingListener edtxHargaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxHarga);
            AddPhotoViewModel addPhoto = mAddPhoto;
            if (addPhoto != null) {
                MutableLiveData<String> harga = addPhoto.getHarga();
                if (harga != null) {
                    harga.setValue(text);
                }
            }
        }
    };

    public FragmentAddPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the caption LiveData and field 1 is the harga LiveData. These indexes
        // must match the ids used in updateLiveDataRegistration and in the onFieldChange switch.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
        );
        // Clears the tags that mapBindings used to find the two EditTexts.
        this.edtxCaption.setTag(null);
        this.edtxHarga.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8. The masks 0xd and 0xe both contain 0x8, so a full invalidation still
            // refreshes both texts as well as installing the watchers.
            mDirtyFlags = 0x8L;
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
        // Accepts only BR.addPhoto and returns false for any other id. An object that is not an
        // AddPhotoViewModel throws ClassCastException at the cast.
        if (BR.addPhoto == variableId) {
            setAddPhoto((AddPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddPhoto(@Nullable AddPhotoViewModel AddPhoto) {
        this.mAddPhoto = AddPhoto;
        synchronized (this) {
            // 0x4 lies inside both 0xd and 0xe, so a new model refreshes and re-registers both
            // fields. The watchers are left as they are, because they read mAddPhoto on every
            // change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addPhoto);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind, and ids outside 0 and 1 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAddPhotoCaption((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeAddPhotoHarga((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddPhotoCaption(MutableLiveData<String> AddPhotoCaption, int fieldId) {
        // LiveData changes arrive with BR._all. Any other id leaves the flags unchanged and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddPhotoHarga(MutableLiveData<String> AddPhotoHarga, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under the lock means a change that lands during this
        // pass sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addPhotoCaptionGetValue = null;
        MutableLiveData<String> addPhotoCaption = null;
        String addPhotoHargaGetValue = null;
        MutableLiveData<String> addPhotoHarga = null;
        AddPhotoViewModel addPhoto = mAddPhoto;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 combined. For example, flags of 0x2 (only harga changed)
            // give 0x2 & 0xd = 0, so the caption is neither refetched nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (addPhoto != null) {
                    addPhotoCaption = addPhoto.getCaption();
                }
                // Runs even when the LiveData is null, so replacing the model with null stops
                // observation of the old caption LiveData.
                updateLiveDataRegistration(0, addPhotoCaption);
                if (addPhotoCaption != null) {
                    addPhotoCaptionGetValue = addPhotoCaption.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined. A caption-only change, 0x1, skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (addPhoto != null) {
                    addPhotoHarga = addPhoto.getHarga();
                }
                updateLiveDataRegistration(1, addPhotoHarga);
                if (addPhotoHarga != null) {
                    addPhotoHargaGetValue = addPhotoHarga.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Writes the caption value into the field. The value is null whenever the model or its
            // LiveData is null.
            TextViewBindingAdapter.setText(this.edtxCaption, addPhotoCaptionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.edtxHarga, addPhotoHargaGetValue);
        }
        // Only a full invalidation, including the first bind after construction, installs the
        // watchers. A plain model swap with 0x4 does not reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtxCaption, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtxCaptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtxHarga, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtxHargaandroidTextAttrChanged);
        }
    }
}
