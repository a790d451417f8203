/*
 * Connects six observable values to the authentication form and rewrites only the views whose
 * value changed. Each setter registers a listener on the new observable in its own slot, 0 to 5,
 * stores it, sets the matching dirty bit under the lock and requests a rebind; a later set on that
 * observable reaches onFieldChange, which sets the same bit. executeBindings takes and clears the
 * bits, reads every observable, then updates each view whose mask meets a set bit, with bit 0x40
 * standing for a full refresh. The form kind decides three visibility flags; the other values are
 * texts and error texts.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AuthFormBindingImpl extends AuthFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are never written by a binding expression are looked up by id and placed
        // after the bound views, in slots 7 to 10 of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.toolbar, 7);
        sViewsWithIds.put(de.cyreno.android.common.R.id.inputName, 8);
        sViewsWithIds.put(de.cyreno.android.common.R.id.inputEmail, 9);
        sViewsWithIds.put(de.cyreno.android.common.R.id.inputPassword, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The header text view and the three input layouts are kept private because only
     * executeBindings writes to them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AuthFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 to 6 for the root and the views it binds, 7 to 10 for the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AuthFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the forgot-password button and slot 5 the submit button; slots 8, 9 and 10
        // hold name, email and password, matching the id table above.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.btnForgotPassword.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links the root view back to this binding so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the full-refresh bit 0x40 alone, which every mask in executeBindings
                // contains, so the first pass runs all eight view updates.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has run, and again after any setter or
            // observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave every field unchanged; a value that is not an
        // ObservableField fails its cast.
        boolean variableSet = true;
        if (BR.formView == variableId) {
            setFormView((androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW>) variable);
        }
        else if (BR.headerText == variableId) {
            setHeaderText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.actionText == variableId) {
            setActionText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.errorName == variableId) {
            setErrorName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.errorMail == variableId) {
            setErrorMail((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.errorPassword == variableId) {
            setErrorPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormView(@Nullable androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW> FormView) {
        // Moves the slot 0 listener from the previous observable to this one, so set calls on the
        // old one no longer reach this binding; null only removes the listener.
        updateRegistration(0, FormView);
        this.mFormView = FormView;
        // The lock keeps the OR from racing with executeBindings, which reads and zeroes the flags
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself about the new observable; views are not touched
        // until the rebind runs.
        notifyPropertyChanged(BR.formView);
        super.requestRebind();
    }

    public void setHeaderText(@Nullable androidx.databinding.ObservableField<java.lang.String> HeaderText) {
        updateRegistration(1, HeaderText);
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }

    public void setActionText(@Nullable androidx.databinding.ObservableField<java.lang.String> ActionText) {
        updateRegistration(2, ActionText);
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionText);
        super.requestRebind();
    }

    /**
     * Uses slot 3 and bit 0x8; the slot must match case 3 in onFieldChange, or changes would reach
     * the wrong handler and mark the wrong bit.
     */
    public void setErrorName(@Nullable androidx.databinding.ObservableField<java.lang.String> ErrorName) {
        updateRegistration(3, ErrorName);
        this.mErrorName = ErrorName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorName);
        super.requestRebind();
    }

    public void setErrorMail(@Nullable androidx.databinding.ObservableField<java.lang.String> ErrorMail) {
        updateRegistration(4, ErrorMail);
        this.mErrorMail = ErrorMail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.errorMail);
        super.requestRebind();
    }

    public void setErrorPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> ErrorPassword) {
        updateRegistration(5, ErrorPassword);
        this.mErrorPassword = ErrorPassword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.errorPassword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; the slot number picks the handler,
        // and a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFormView((androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW>) object, fieldId);
            case 1 :
                return onChangeHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeErrorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeErrorMail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeErrorPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slot numbers report no change.
        return false;
    }
    private boolean onChangeFormView(androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW> FormView, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks formView dirty;
        // any other property id is ignored and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeFormView, for slot 1 and bit 0x2; the four handlers below follow it for
     * bits 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeHeaderText(androidx.databinding.ObservableField<java.lang.String> HeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionText(androidx.databinding.ObservableField<java.lang.String> ActionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorName(androidx.databinding.ObservableField<java.lang.String> ErrorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMail(androidx.databinding.ObservableField<java.lang.String> ErrorMail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorPassword(androidx.databinding.ObservableField<java.lang.String> ErrorPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every observable is read on every pass, even when its bit is clear; a null observable
        // leaves its value null.
        androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW> formView = mFormView;
        de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW formViewGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> headerText = mHeaderText;
        java.lang.String headerTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> actionText = mActionText;
        java.lang.String actionTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> errorName = mErrorName;
        java.lang.String errorNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> errorMail = mErrorMail;
        java.lang.String errorMailGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> errorPassword = mErrorPassword;
        java.lang.String errorPasswordGetValue = null;

        if (formView != null) {
            // read formView.get()
            formViewGetValue = formView.get();
        }

        if (headerText != null) {
            // read headerText.get()
            headerTextGetValue = headerText.get();
        }

        if (actionText != null) {
            // read actionText.get()
            actionTextGetValue = actionText.get();
        }

        if (errorName != null) {
            // read errorName.get()
            errorNameGetValue = errorName.get();
        }

        if (errorMail != null) {
            // read errorMail.get()
            errorMailGetValue = errorMail.get();
        }

        if (errorPassword != null) {
            // read errorPassword.get()
            errorPasswordGetValue = errorPassword.get();
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, headerTextGetValue);
        }
        // Each mask is one field bit plus 0x40. Example: errorName.set("Required") marks 0x8; 0x8
        // & 0x48 is nonzero, so this call runs, while 0x8 & 0x42, 0x41, 0x50, 0x60 and 0x44 are
        // zero and those views are left as they are.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setErrorText(this.mboundView2, errorNameGetValue);
        }
        // The name layout gets true only for REGISTRATION; with a null observable or null value
        // the comparison is false.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.mboundView2, formViewGetValue == de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW.REGISTRATION);
        }
        // The mail error goes to the slot 3 layout; a null error text is passed on unchanged.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setErrorText(this.mboundView3, errorMailGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setErrorText(this.mboundView4, errorPasswordGetValue);
        }
        // The password layout gets true for every form kind except FORGOT_PASSWORD, a null form
        // kind included.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.mboundView4, formViewGetValue != de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW.FORGOT_PASSWORD);
        }
        // The submit text uses the standard TextView adapter rather than the custom one used for
        // the header.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, actionTextGetValue);
        }
        // The forgot-password button gets true only when the form kind is LOGIN, so a null form
        // kind gives false.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnForgotPassword, formViewGetValue == de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW.LOGIN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formView
        flag 1 (0x2L): headerText
        flag 2 (0x4L): actionText
        flag 3 (0x8L): errorName
        flag 4 (0x10L): errorMail
        flag 5 (0x20L): errorPassword
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
