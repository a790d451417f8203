/*
 * Binds one error string into a text view inside a linear-layout root. setErrorMessage stores the
 * text, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings takes
 * and clears these bits under the lock and sets the text when either bit is present.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class IapInfoSheetSceneErrorBindingImpl extends IapInfoSheetSceneErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public IapInfoSheetSceneErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the message text view at index 1. There
        // are no includes and no views looked up only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IapInfoSheetSceneErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 overwrites the all-ones initial value, so the first
                // pass writes the text even while it is still null.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the state untouched; a value that is not a String
        // throws ClassCastException.
        if (BR.errorMessage == variableId) {
            setErrorMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock lets a setter called during the
            // pass queue another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String errorMessage = mErrorMessage;
        // Mask 0x3 covers both the message bit and the full-refresh bit. Example:
        // setErrorMessage(null) leaves flags at 0x1, so the adapter is still called, with null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setText(this.mboundView1, errorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
