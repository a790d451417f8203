/*
 * Binds a banner list row whose root view is an ad mediation layout, forwarding the mediationId
 * variable to it. setMediationId records the value and a dirty bit under the lock and requests a
 * rebind. executeBindings clears the bits and pushes the ID to the layout when either that bit or
 * the full-refresh bit is set. The constructor calls invalidateAll, so the first pass always runs.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class ListItemBannerBindingImpl extends ListItemBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyreno.android.common.ads.mobile.ui.AdMediationLayout adMediationLayout;

    public ListItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot: the root, which is itself the mediation layout, so no ID
        // lookup table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.adMediationLayout = (de.cyreno.android.common.ads.mobile.ui.AdMediationLayout) bindings[0];
        this.adMediationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls within the 0x3 mask, so the first pass
                // pushes the ID even while it is still null.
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
        if (BR.mediationId == variableId) {
            setMediationId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMediationId(@Nullable String MediationId) {
        this.mMediationId = MediationId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediationId);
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
            // The bits are taken and reset under the lock, so a setter racing with the pass marks
            // the binding dirty again rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mediationId = mMediationId;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setMediationId gives flags 0x1, and 0x1 & 0x3 is nonzero, so the layout
            // receives the new value, null included.
            this.adMediationLayout.setMediationId(mediationId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediationId
        flag 1 (0x2L): null
    flag mapping end*/
}
