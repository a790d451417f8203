/*
 * Applies the same bindings as AdPlaceholderBindingImpl, for the sw600dp variant of the ad slot
 * layout. A LiveData flag observed in slot 0 decides whether the placeholder text is visible, and
 * the ad container is only handed to the base class. Setters and change callbacks set dirty bits
 * under the lock. executeBindings reads the LiveData's current value and applies the visibility.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class AdPlaceholderBindingSw600dpImpl extends AdPlaceholderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 receives the view with the adContainer id, and the constructor passes that view
        // to the base class.
        sViewsWithIds.put(de.cyreno.android.common.R.id.adContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdPlaceholderBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 are found by binding tags, and slot 2 by the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdPlaceholderBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the placeholder LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to bit 1 only, which still triggers the visibility update
                // because 0x3 includes that bit.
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
        if (BR.placeholderVisible == variableId) {
            // Any id other than placeholderVisible returns false, meaning this layout has no such
            // variable.
            setPlaceholderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaceholderVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> PlaceholderVisible) {
        // Moves the observer from the previous LiveData to the new one before storing it, so only
        // the current LiveData can mark bit 0.
        updateLiveDataRegistration(0, PlaceholderVisible);
        this.mPlaceholderVisible = PlaceholderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeholderVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> PlaceholderVisible, int fieldId) {
        // LiveData changes arrive with BR._all as the field id. Marking bit 0 and returning true
        // lets the base class request the rebind.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so bits set by setters during this
            // pass stay for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> placeholderVisible = mPlaceholderVisible;
        java.lang.Boolean placeholderVisibleGetValue = null;

        // If no LiveData is set, or its value is still null, the read value stays null and unboxes
        // to false, hiding the text. A current value of true shows it.
        if (placeholderVisible != null) {
            // read placeholderVisible.getValue()
            placeholderVisibleGetValue = placeholderVisible.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(placeholderVisibleGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholderVisible
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
