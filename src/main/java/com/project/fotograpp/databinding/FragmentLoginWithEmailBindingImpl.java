/*
 * Keeps the username and password fields of the email login layout in two-way sync with the
 * LiveData fields of a LoginViewModel. From model to view: setLoginWithEmail or a LiveData change
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then copies the current values
 * into the text fields and re-registers the observers. From view to model: text watchers installed
 * on the first full pass call the two InverseBindingListener fields, which write the typed text
 * back. The bits are 0x1 username, 0x2 password, 0x4 model replaced and 0x8 full invalidation.
 */
package com.project.fotograpp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.project.fotograpp.BR;
import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.LoginViewModel;

public class FragmentLoginWithEmailBindingImpl extends FragmentLoginWithEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are found by id. The two edit texts reach slots 1
        // and 2 through their layout tags, and the root takes slot 0.
        sViewsWithIds.put(R.id.buttonLogin, 3);
        sViewsWithIds.put(R.id.txtForgotPassword, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    /**
     * Runs after each user edit of the username field and pushes the text into the model's
     * username LiveData. It does nothing when no model is set or getUsername returns null. The
     * LiveData change then comes back as dirty bit 0x1. The text adapter leaves the field alone
     * when its text is unchanged, so the edit does not loop.
     */
    private InverseBindingListener edtxUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxUsername);
            LoginViewModel loginWithEmail = mLoginWithEmail;
            if (loginWithEmail != null) {
                MutableLiveData<String> username = loginWithEmail.getUsername();
                if (username != null) {
                    username.setValue(text);
                }
            }
        }
    };
    /**
     * Follows the same path as the username listener, for edtxPassword and the password LiveData
     * (dirty bit 0x2).
     */
    private InverseBindingListener edtxPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtxPassword);
            LoginViewModel loginWithEmail = mLoginWithEmail;
            if (loginWithEmail != null) {
                MutableLiveData<String> password = loginWithEmail.getPassword();
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };

    public FragmentLoginWithEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoginWithEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 observes the username LiveData and slot 1 the
        // password LiveData. These match the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[1]
                , (TextView) bindings[4]
        );
        this.edtxPassword.setTag(null);
        this.edtxUsername.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, because every mask in executeBindings includes it. A full pass
            // therefore refreshes both fields and installs the text watchers.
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
        if (BR.loginWithEmail == variableId) {
            setLoginWithEmail((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginWithEmail(@Nullable LoginViewModel LoginWithEmail) {
        this.mLoginWithEmail = LoginWithEmail;
        synchronized (this) {
            // 0x4 falls inside both the 0xd and 0xe masks. The next pass therefore re-reads both
            // LiveData fields from the new model and moves the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loginWithEmail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because only the username and password MutableLiveData are
                // registered in slots 0 and 1.
                return onChangeLoginWithEmailUsername((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoginWithEmailPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginWithEmailUsername(MutableLiveData<String> LoginWithEmailUsername, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true lets the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginWithEmailPassword(MutableLiveData<String> LoginWithEmailPassword, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loginWithEmailUsernameGetValue = null;
        MutableLiveData<String> loginWithEmailUsername = null;
        String loginWithEmailPasswordGetValue = null;
        MutableLiveData<String> loginWithEmailPassword = null;
        LoginViewModel loginWithEmail = mLoginWithEmail;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a username change, a new model or a full invalidation. For example,
            // typing in the password field sets only 0x2; 0x2 & 0xd is 0, so the username field is
            // not touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (loginWithEmail != null) {
                    loginWithEmailUsername = loginWithEmail.getUsername();
                }
                // Moves the slot 0 observation onto the current LiveData, replacing any earlier
                // one. With no model this passes null and drops the observation.
                updateLiveDataRegistration(0, loginWithEmailUsername);
                if (loginWithEmailUsername != null) {
                    loginWithEmailUsernameGetValue = loginWithEmailUsername.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (loginWithEmail != null) {
                    loginWithEmailPassword = loginWithEmail.getPassword();
                }
                updateLiveDataRegistration(1, loginWithEmailPassword);
                if (loginWithEmailPassword != null) {
                    loginWithEmailPasswordGetValue = loginWithEmailPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.edtxUsername, loginWithEmailUsernameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.edtxPassword, loginWithEmailPasswordGetValue);
        }
        // Watchers are installed only in a full pass (bit 0x8): after construction or
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtxUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtxUsernameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtxPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtxPasswordandroidTextAttrChanged);
        }
    }
}
