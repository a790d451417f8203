/*
 * Keeps a form's text inputs and error labels in step with five observable string fields. Each
 * setter registers its field in its own listener slot, stores it and sets one bit in mDirtyFlags
 * before asking for a rebind. A later change inside a registered field comes back through
 * onFieldChange and sets the same bit. executeBindings takes and clears the bits under the object
 * lock, then rewrites only the views whose bit, or the shared bit 0x20, is set. The initial name
 * and mail become EditText text, and the three errors become error text on three TextInputLayouts.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class SupportFormBindingImpl extends SupportFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that take no binding expression but are exposed as fields are looked up by id and
        // placed at slots 6 to 8 of the bindings array, after the tagged views at slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scene_container, 6);
        sViewsWithIds.put(R.id.categoryDisplay, 7);
        sViewsWithIds.put(R.id.inputMessage, 8);
    }
    // views
    @NonNull
    private final TextInputLayout mboundView1;
    /**
     * Only their error text is bound, so these three layouts stay private; they come from slots 1,
     * 3 and 5.
     */
    @NonNull
    private final TextInputLayout mboundView3;
    @NonNull
    private final TextInputLayout mboundView5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps the root's view tree into a nine-slot array, then hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public SupportFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SupportFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of listener slots, one per ObservableField variable, matching cases 0 to
        // 4 of onFieldChange; the view arguments must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 5
            , (TextView) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[6]
            , (NestedScrollView) bindings[0]
            );
        // Only views reached through layout tags have their tag cleared here; the id-found views
        // in slots 6 to 8 are left as they are.
        this.inputMail.setTag(null);
        this.inputName.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sceneRoot.setTag(null);
        setRootTag(root);
        // Construction ends with every view pending, so the first pass writes all five outputs
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20, the bit every mask in executeBindings includes;
                // the starting value of -1 had already made hasPendingBindings true.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell whether the
        // variable belongs here; a value that is not an ObservableField fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.errorMail == variableId) {
            setErrorMail((ObservableField<String>) variable);
        }
        else if (BR.errorName == variableId) {
            setErrorName((ObservableField<String>) variable);
        }
        else if (BR.initialName == variableId) {
            setInitialName((ObservableField<String>) variable);
        }
        else if (BR.initialMail == variableId) {
            setInitialMail((ObservableField<String>) variable);
        }
        else if (BR.errorMessage == variableId) {
            setErrorMessage((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMail(@Nullable ObservableField<String> ErrorMail) {
        // Slot 0 is the one onFieldChange routes to onChangeErrorMail, so the number here and the
        // case there must stay equal.
        updateRegistration(0, ErrorMail);
        this.mErrorMail = ErrorMail;
        // Shares the lock with executeBindings, so this bit cannot be lost between that method's
        // read and its clear of the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorMail);
        super.requestRebind();
    }
    @Override
    public void setErrorName(@Nullable ObservableField<String> ErrorName) {
        updateRegistration(1, ErrorName);
        this.mErrorName = ErrorName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorName);
        super.requestRebind();
    }
    @Override
    public void setInitialName(@Nullable ObservableField<String> InitialName) {
        updateRegistration(2, InitialName);
        this.mInitialName = InitialName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.initialName);
        super.requestRebind();
    }
    @Override
    public void setInitialMail(@Nullable ObservableField<String> InitialMail) {
        updateRegistration(3, InitialMail);
        this.mInitialMail = InitialMail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.initialMail);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable ObservableField<String> ErrorMessage) {
        // Same pattern as setErrorMail, with slot 4 and bit 0x10.
        updateRegistration(4, ErrorMessage);
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was passed to updateRegistration; an unknown slot
     * returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorMail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeErrorName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeInitialName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeInitialMail((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeErrorMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorMail(ObservableField<String> ErrorMail, int fieldId) {
        // Only a change of the whole value (BR._all) marks the view dirty; any other property id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorName(ObservableField<String> ErrorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInitialName(ObservableField<String> InitialName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInitialMail(ObservableField<String> InitialMail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(ObservableField<String> ErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> errorMail = mErrorMail;
        ObservableField<String> errorName = mErrorName;
        ObservableField<String> initialName = mInitialName;
        ObservableField<String> initialMail = mInitialMail;
        ObservableField<String> errorMessage = mErrorMessage;
        // These stay null when a field is not dirty or is itself null, so a null field sends null
        // to the adapter.
        String errorMailGet = null;
        String errorNameGet = null;
        String initialNameGet = null;
        String initialMailGet = null;
        String errorMessageGet = null;

        // Example: after setInitialName alone the flags are 0x4; 0x24 & 0x4 is nonzero, so
        // initialName is read and inputName rewritten, while 0x21, 0x22, 0x28 and 0x30 give zero
        // and those views keep their content. After invalidateAll the flags are 0x20 and every
        // mask matches.
        if ((dirtyFlags & 0x21L) != 0) {

                if (errorMail != null) {
                    // read errorMail.get()
                    errorMailGet = errorMail.get();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                if (errorName != null) {
                    // read errorName.get()
                    errorNameGet = errorName.get();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                if (initialName != null) {
                    // read initialName.get()
                    initialNameGet = initialName.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (initialMail != null) {
                    // read initialMail.get()
                    initialMailGet = initialMail.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (errorMessage != null) {
                    // read errorMessage.get()
                    errorMessageGet = errorMessage.get();
                }
        }
        // Each view uses the same mask as its read above, so a value is written exactly when it
        // was read in this pass.
        if ((dirtyFlags & 0x28L) != 0) {

            CustomBindingAdapter.setText(this.inputMail, initialMailGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            CustomBindingAdapter.setText(this.inputName, initialNameGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            CustomBindingAdapter.setErrorText(this.mboundView1, errorMailGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            CustomBindingAdapter.setErrorText(this.mboundView3, errorNameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            CustomBindingAdapter.setErrorText(this.mboundView5, errorMessageGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): errorMail
        flag 1 (0x2L): errorName
        flag 2 (0x4L): initialName
        flag 3 (0x8L): initialMail
        flag 4 (0x10L): errorMessage
        flag 5 (0x20L): null
    flag mapping end*/
}
