/*
 * Shifts the inner player container sideways by the integer in the playerTranslation LiveData.
 * Setting the LiveData, or a change in its value, raises bit 0x1 and schedules a rebind;
 * invalidateAll raises 0x2 instead. executeBindings takes and clears the bits under the lock and
 * writes translationX when either bit is set.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentLiveTvPlayerBindingImpl extends FragmentLiveTvPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLiveTvPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are expected: the root frame at slot 0 and the inner frame at slot 1;
        // sViewsWithIds is null because no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLiveTvPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, for playerTranslation.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it is part of the 0x3 mask, so the next pass
                // rewrites the translation.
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
        if (BR.playerTranslation == variableId) {
            setPlayerTranslation((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerTranslation(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> PlayerTranslation) {
        // Moves observer slot 0 to the new LiveData; it is observed only while the binding has a
        // lifecycle owner, and null stops observing.
        updateLiveDataRegistration(0, PlayerTranslation);
        this.mPlayerTranslation = PlayerTranslation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerTranslation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerTranslation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerTranslation(androidx.lifecycle.LiveData<java.lang.Integer> PlayerTranslation, int fieldId) {
        // Only a whole-value change (BR._all) raises the bit; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> playerTranslation = mPlayerTranslation;
        java.lang.Integer playerTranslationGetValue = null;

        // The value is read whatever the bits; with no LiveData or no value yet it stays null.
        // safeUnbox then turns null into 0, so the container sits at offset 0; a value of -120,
        // for example, moves it 120 pixels to the left.
        if (playerTranslation != null) {
            // read playerTranslation.getValue()
            playerTranslationGetValue = playerTranslation.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setTranslationX(androidx.databinding.ViewDataBinding.safeUnbox(playerTranslationGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerTranslation
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
