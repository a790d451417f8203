/*
 * Pushes one nullable mediation id onto a single AdMediationLayout that is the layout's root.
 * setMediationId stores the id, marks bit 0x1 dirty and requests a rebind; executeBindings clears
 * the mask under the object lock and forwards the id to the view. The constructor's invalidateAll
 * sets bit 0x2, so the first pass always forwards the current id, even when it is null.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.ads.mobile.ui.AdMediationLayout;

public class EpgDetailItemMobileAdBindingImpl extends EpgDetailItemMobileAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 means the mediation id changed and 0x2 means full refresh; the mask starts at -1 until
     * invalidateAll sets it to 0x2. It is always accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AdMediationLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EpgDetailItemMobileAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view, the root, is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EpgDetailItemMobileAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered.
        super(bindingComponent, root, 0);
        //noinspection confusing cast
        mboundView0 = (AdMediationLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is enough to pass the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Returns false for any id other than mediationId; null values are accepted.
        if (BR.mediationId == variable) {
            setMediationId((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMediationId(@Nullable String MediationId) {
        // The field is set before the dirty bit, so a pass that sees bit 0x1 reads the new id.
        this.mMediationId = MediationId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.mediationId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask together keeps a concurrent setMediationId from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String mediationId = mMediationId;

        // Mask 0x3 matches either a changed id or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setMediationId(mediationId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a change to report.
        return false;
    }

}
