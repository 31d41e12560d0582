/*
 * Keeps the seven EditText fields of the registration form and the seven MutableLiveData<String>
 * values of a RegisterViewModel in two-way sync. Changes flowing from the view model to the screen
 * set bits in mDirtyFlags, either through onFieldChange or through setRegistrationViewModel, and
 * then request a rebind. executeBindings reads those bits, re-points the LiveData observers and
 * writes the values into the fields. Changes flowing back from the screen go through the
 * InverseBindingListener fields, which the first pass installs as text watchers and which copy
 * each field's text into its LiveData. mDirtyFlags is the shared state, and it is only read or
 * written under this object's lock.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.RegisterViewModel;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the register button is found by id, into slot 8 of the nine-slot array. The edit
        // fields and the root fill the other slots from the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_register, 8);
    }
    /**
     * Root scroll view from slot 0, kept so that its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers: each one copies the edited text back into the view model
    private InverseBindingListener edtxConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxConfirmPassword);
            // Copied into a local so that the null check and the getter call see the same instance
            // even if setRegistrationViewModel swaps the field in between.
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> confirmPassword = registrationViewModel.getConfirmPassword();
                if (confirmPassword != null) {
                    confirmPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the email field, feeding observer slot 4 and bit 0x10.
     */
    private InverseBindingListener edtxEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxEmail);
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> email = registrationViewModel.getEmail();
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the first name field, feeding observer slot 3 and bit 0x8.
     */
    private InverseBindingListener edtxFirstnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxFirstname);
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> firstname = registrationViewModel.getFirstname();
                if (firstname != null) {
                    firstname.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the last name field, feeding observer slot 2 and bit 0x4.
     */
    private InverseBindingListener edtxLastnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxLastname);
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> lastname = registrationViewModel.getLastname();
                if (lastname != null) {
                    lastname.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the password field, feeding observer slot 5 and bit 0x20.
     */
    private InverseBindingListener edtxPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxPassword);
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> password = registrationViewModel.getPassword();
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    /**
     * The phone number field writes into getNoHp, which is observer slot 1 and bit 0x2.
     */
    private InverseBindingListener edtxPhonenumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxPhonenumber);
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> noHp = registrationViewModel.getNoHp();
                if (noHp != null) {
                    noHp.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for the username field, feeding observer slot 0 and bit 0x1.
     */
    private InverseBindingListener edtxUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxUsername);
            RegisterViewModel registrationViewModel = mRegistrationViewModel;
            if (registrationViewModel != null) {
                MutableLiveData<String> username = registrationViewModel.getUsername();
                if (username != null) {
                    username.setValue(text);
                }
            }
        }
    };

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills nine slots: 0 is the root, 1 to 7 are the
        // edit fields and 8 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observer slots, one per form field. These match ids 0 to 6 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each bound view, so that they are not
        // left on the views.
        this.edtxConfirmPassword.setTag(null);
        this.edtxEmail.setTag(null);
        this.edtxFirstname.setTag(null);
        this.edtxLastname.setTag(null);
        this.edtxPassword.setTag(null);
        this.edtxPhonenumber.setTag(null);
        this.edtxUsername.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so that a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // Sets bit 0x100 and schedules the first pass. That pass installs the text watchers and
        // pushes whatever the view model holds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 is contained in every mask that executeBindings
                // tests (0x181 through 0x1c0, and 0x1ff), so this one bit makes the next pass
                // re-read all seven values and reinstall all seven watchers.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so that several invalidations in a
        // row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending, including bits set by
            // a LiveData change since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false. A value of another type throws ClassCastException
        // at the cast.
        if (BR.registrationViewModel == variableId) {
            // The cast accepts null, which clears the view model. The next pass then empties every
            // field.
            setRegistrationViewModel((com.project.fotograpp.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegistrationViewModel(@Nullable com.project.fotograpp.viewmodel.RegisterViewModel RegistrationViewModel) {
        // Stored before the flag is set, so that the pass requested below reads the new instance.
        this.mRegistrationViewModel = RegistrationViewModel;
        synchronized(this) {
            // Bit 0x80 is part of all seven field masks, so the next pass re-reads every LiveData
            // from the new view model and re-points the observers. It does not set 0x100, so the
            // text watchers are not reinstalled.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners registered on this binding for BR.registrationViewModel that the
        // variable changed.
        notifyPropertyChanged(BR.registrationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. Ids outside 0 to 6 return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegistrationViewModelNoHp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegistrationViewModelLastname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegistrationViewModelFirstname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRegistrationViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRegistrationViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRegistrationViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelUsername, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only that id sets bit 0x1 and returns
        // true, which tells the caller to schedule a rebind. Any other id is ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelNoHp(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelNoHp, int fieldId) {
        // Same rule for the noHp slot 1, bit 0x2.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelLastname(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelLastname, int fieldId) {
        // Same rule for the last name slot 2, bit 0x4.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelFirstname(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelFirstname, int fieldId) {
        // Same rule for the first name slot 3, bit 0x8.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelEmail, int fieldId) {
        // Same rule for the email slot 4, bit 0x10.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelPassword, int fieldId) {
        // Same rule for the password slot 5, bit 0x20.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelConfirmPassword, int fieldId) {
        // Same rule for the confirm password slot 6, bit 0x40.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that lands during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registrationViewModelUsernameGet = null;
        // Read once for the whole pass. A null view model leaves every LiveData and value null, so
        // every observer is dropped and every field gets null text.
        com.project.fotograpp.viewmodel.RegisterViewModel registrationViewModel = mRegistrationViewModel;
        java.lang.String registrationViewModelNoHpGet = null;
        java.lang.String registrationViewModelLastnameGet = null;
        java.lang.String registrationViewModelFirstnameGet = null;
        java.lang.String registrationViewModelConfirmPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelUsername = null;
        java.lang.String registrationViewModelEmailGet = null;
        java.lang.String registrationViewModelPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelFirstname = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelNoHp = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelConfirmPass = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registrationViewModelLastname = null;

        // 0x1ff covers bits 0 to 8, and each inner mask is 0x180 plus one field bit. A field is
        // therefore re-read when its own LiveData fired, when the view model changed, or on a full
        // invalidate. For example, if only email fired, flags are 0x10: 0x10 & 0x190 is non-zero,
        // while 0x10 & 0x181 and the other masks give 0, so only email is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.username
                        registrationViewModelUsername = registrationViewModel.getUsername();
                    }
                    // Re-points observer slot 0 at the current LiveData, or drops it when the
                    // LiveData is null, so that a replaced view model no longer drives this field.
                    updateLiveDataRegistration(0, registrationViewModelUsername);


                    if (registrationViewModelUsername != null) {
                        // read RegistrationViewModel.username.getValue()
                        registrationViewModelUsernameGet = registrationViewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.noHp
                        registrationViewModelNoHp = registrationViewModel.getNoHp();
                    }
                    // Same re-pointing for slot 1. The same holds for slots 2 to 6 below.
                    updateLiveDataRegistration(1, registrationViewModelNoHp);


                    if (registrationViewModelNoHp != null) {
                        // read RegistrationViewModel.noHp.getValue()
                        registrationViewModelNoHpGet = registrationViewModelNoHp.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.lastname
                        registrationViewModelLastname = registrationViewModel.getLastname();
                    }
                    updateLiveDataRegistration(2, registrationViewModelLastname);


                    if (registrationViewModelLastname != null) {
                        // read RegistrationViewModel.lastname.getValue()
                        registrationViewModelLastnameGet = registrationViewModelLastname.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.firstname
                        registrationViewModelFirstname = registrationViewModel.getFirstname();
                    }
                    updateLiveDataRegistration(3, registrationViewModelFirstname);


                    if (registrationViewModelFirstname != null) {
                        // read RegistrationViewModel.firstname.getValue()
                        registrationViewModelFirstnameGet = registrationViewModelFirstname.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.email
                        registrationViewModelEmail = registrationViewModel.getEmail();
                    }
                    updateLiveDataRegistration(4, registrationViewModelEmail);


                    if (registrationViewModelEmail != null) {
                        // read RegistrationViewModel.email.getValue()
                        registrationViewModelEmailGet = registrationViewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.password
                        registrationViewModelPassword = registrationViewModel.getPassword();
                    }
                    updateLiveDataRegistration(5, registrationViewModelPassword);


                    if (registrationViewModelPassword != null) {
                        // read RegistrationViewModel.password.getValue()
                        registrationViewModelPasswordGet = registrationViewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (registrationViewModel != null) {
                        // read RegistrationViewModel.confirmPassword
                        registrationViewModelConfirmPass = registrationViewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(6, registrationViewModelConfirmPass);


                    if (registrationViewModelConfirmPass != null) {
                        // read RegistrationViewModel.confirmPassword.getValue()
                        registrationViewModelConfirmPasswordGet = registrationViewModelConfirmPass.getValue();
                    }
            }
        }
        // Text is written only under this field's own bit, the view model bit or the
        // full-invalidate bit. A change to one field leaves the other six fields untouched.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxConfirmPassword, registrationViewModelConfirmPasswordGet);
        }
        // Only a full invalidate installs the watchers. A view model swap alone does not reinstall
        // them, because each listener reads mRegistrationViewModel at the moment of the edit.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxFirstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxFirstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxLastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxLastnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxPhonenumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxPhonenumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtxUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtxUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxEmail, registrationViewModelEmailGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxFirstname, registrationViewModelFirstnameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxLastname, registrationViewModelLastnameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxPassword, registrationViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The phone number field shows the noHp LiveData, under bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxPhonenumber, registrationViewModelNoHpGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Username, under bit 0x1. Its value is null when neither the view model nor its
            // LiveData is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtxUsername, registrationViewModelUsernameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationViewModel.username
        flag 1 (0x2L): registrationViewModel.noHp
        flag 2 (0x4L): registrationViewModel.lastname
        flag 3 (0x8L): registrationViewModel.firstname
        flag 4 (0x10L): registrationViewModel.email
        flag 5 (0x20L): registrationViewModel.password
        flag 6 (0x40L): registrationViewModel.confirmPassword
        flag 7 (0x80L): registrationViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
