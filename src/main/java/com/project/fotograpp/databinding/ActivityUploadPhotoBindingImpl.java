/*
 * Keeps the upload screen's caption and harga edit texts in two-way sync with the view model's two
 * MutableLiveData<String> fields. Outward, setAddPhoto and LiveData changes set bits in
 * mDirtyFlags and request a rebind; executeBindings then re-registers the LiveData under local ids
 * 0 and 1 and writes their values into the edit texts. Inward, the two InverseBindingListener
 * fields, installed as text watchers on a full pass, copy typed text back into the LiveData. The
 * mask is read and changed inside synchronized(this) blocks, while view work happens outside the
 * lock.
 */
package com.project.fotograpp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;

public class ActivityUploadPhotoBindingImpl extends ActivityUploadPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3–12 come from this table and slot 0 is the root; no entry names slots 1 and 2,
        // yet the constructor reads them as edtxHarga and edtxCaption and calls setTag on both, so
        // mapBindings must fill them another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.linear, 5);
        sViewsWithIds.put(R.id.imageGallery, 6);
        sViewsWithIds.put(R.id.imageCamera, 7);
        sViewsWithIds.put(R.id.spinnerAlbum, 8);
        sViewsWithIds.put(R.id.btnAddAlbum, 9);
        sViewsWithIds.put(R.id.txtInputHarga, 10);
        sViewsWithIds.put(R.id.txtInputCaption, 11);
        sViewsWithIds.put(R.id.btnUploadImage, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtxCaptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddPhoto.caption.getValue()
            //         is AddPhoto.caption.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtxCaption);
            // AddPhoto
            com.project.fotograpp.viewmodel.AddPhotoViewModel AddPhoto = mAddPhoto;
            // AddPhoto != null, then AddPhoto.caption != null
            boolean AddPhotoCaptionJavaLangObjectNull = false;
            // AddPhoto.caption
            androidx.lifecycle.MutableLiveData<java.lang.String> AddPhotoCaption = null;



            AddPhotoCaptionJavaLangObjectNull = (AddPhoto != null);
            if (AddPhotoCaptionJavaLangObjectNull) {




                AddPhotoCaption = AddPhoto.getCaption();

                AddPhotoCaptionJavaLangObjectNull = (AddPhotoCaption) != (null);
                if (AddPhotoCaptionJavaLangObjectNull) {




                    // Writing the LiveData makes onChangeAddPhotoCaption set bit 0x1 and schedule
                    // a pass that writes the same text back; TextViewBindingAdapter.setText leaves
                    // the view alone when the contents match, so the round trip stops there.
                    AddPhotoCaption.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the caption listener, for edtxHarga and AddPhoto.harga, using a separate
     * boolean for each null check.
     */
    private androidx.databinding.InverseBindingListener edtxHargaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddPhoto.harga.getValue()
            //         is AddPhoto.harga.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtxHarga);
            // AddPhoto
            com.project.fotograpp.viewmodel.AddPhotoViewModel AddPhoto = mAddPhoto;
            // AddPhoto != null
            boolean AddPhotoJavaLangObjectNull = false;
            // AddPhoto.harga != null
            boolean AddPhotoHargaJavaLangObjectNull = false;
            // AddPhoto.harga
            androidx.lifecycle.MutableLiveData<java.lang.String> AddPhotoHarga = null;



            AddPhotoJavaLangObjectNull = (AddPhoto != null);
            if (AddPhotoJavaLangObjectNull) {





                AddPhotoHarga = AddPhoto.getHarga();

                AddPhotoHargaJavaLangObjectNull = (AddPhotoHarga) != (null);
                if (AddPhotoHargaJavaLangObjectNull) {




                    AddPhotoHarga.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityUploadPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and up to slot 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUploadPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 watches the caption LiveData and id 1 the harga LiveData,
        // matching updateLiveDataRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Clears the tags on the two edit texts and the root after mapping; setRootTag then lets
        // DataBindingUtil.getBinding on the root return this binding.
        this.edtxCaption.setTag(null);
        this.edtxHarga.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 alone, which triggers a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe and is the only bit that installs the text
                // watchers, so a full invalidation rereads both LiveData values and reinstalls
                // both listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.addPhoto == variableId) {
            setAddPhoto((com.project.fotograpp.viewmodel.AddPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mAddPhoto is assigned outside the lock; only the mask change is synchronized.
     */
    @Override
    public void setAddPhoto(@Nullable com.project.fotograpp.viewmodel.AddPhotoViewModel AddPhoto) {
        this.mAddPhoto = AddPhoto;
        synchronized(this) {
            // Bit 0x4 lies in 0xd and 0xe but not 0x8, so the next pass re-registers and rereads
            // both LiveData fields of the new view model without reinstalling watchers.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks that observe this binding's own addPhoto property; super.requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.addPhoto);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; any other local id falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddPhotoCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddPhotoHarga((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddPhotoCaption(androidx.lifecycle.MutableLiveData<java.lang.String> AddPhotoCaption, int fieldId) {
        // BR._all is the LiveData value change. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeAddPhotoCaption but for local field 1, setting bit 0x2.
     */
    private boolean onChangeAddPhotoHarga(androidx.lifecycle.MutableLiveData<java.lang.String> AddPhotoHarga, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set while this pass runs triggers another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AddPhotoCaptionGetValue = null;
        java.lang.String AddPhotoHargaGetValue = null;
        com.project.fotograpp.viewmodel.AddPhotoViewModel AddPhoto = mAddPhoto;
        androidx.lifecycle.MutableLiveData<java.lang.String> AddPhotoHarga = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> AddPhotoCaption = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a caption edit leaves only 0x1, so 0x1 & 0xd is nonzero and this branch
            // runs, while 0x1 & 0xe is 0 and the harga branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (AddPhoto != null) {
                        // read AddPhoto.caption
                        AddPhotoCaption = AddPhoto.getCaption();
                    }
                    // Registering null, when AddPhoto or its caption is null, drops any earlier
                    // observation; LiveData changes reach onFieldChange only after a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, AddPhotoCaption);


                    if (AddPhotoCaption != null) {
                        // read AddPhoto.caption.getValue()
                        AddPhotoCaptionGetValue = AddPhotoCaption.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (AddPhoto != null) {
                        // read AddPhoto.harga
                        AddPhotoHarga = AddPhoto.getHarga();
                    }
                    // Same registration for local field 1, replacing whatever harga LiveData was
                    // observed before.
                    updateLiveDataRegistration(1, AddPhotoHarga);


                    if (AddPhotoHarga != null) {
                        // read AddPhoto.harga.getValue()
                        AddPhotoHargaGetValue = AddPhotoHarga.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so a missing view model or LiveData writes null
        // text into edtxCaption.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxCaption, AddPhotoCaptionGetValue);
        }
        // Only a full invalidation installs the watchers; the listeners read mAddPhoto when they
        // fire, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxCaption, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxCaptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxHarga, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxHargaandroidTextAttrChanged);
        }
        // Example: after setAddPhoto the mask is 0x4, and 0x4 & 0xe is nonzero, so edtxHarga gets
        // the new view model's value.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxHarga, AddPhotoHargaGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AddPhoto.caption
        flag 1 (0x2L): AddPhoto.harga
        flag 2 (0x4L): AddPhoto
        flag 3 (0x8L): null
    flag mapping end*/
}
