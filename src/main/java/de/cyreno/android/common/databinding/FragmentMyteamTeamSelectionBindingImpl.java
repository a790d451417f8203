/*
 * Drives the visibility of the progressSoft bar from an ObservableBoolean. setLoadingSoft
 * registers a listener on the observable in slot 0, stores it, marks bit 0x1 and requests a
 * rebind. Later changes to the observable come back through onFieldChange and mark the same bit.
 * executeBindings takes and clears the bits under the lock. When bit 0x1 or the invalidate bit 0x2
 * is set, it shows the bar while the value is true and hides it otherwise.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class FragmentMyteamTeamSelectionBindingImpl extends FragmentMyteamTeamSelectionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id at indexes 2 to 4. The root LinearLayout is index 0 and the
        // progress bar index 1, which makes 5 slots.
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.loadingUi, 4);
    }

    public FragmentMyteamTeamSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyteamTeamSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here reserves one observed-field slot, slot 0, which setLoadingSoft registers.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (de.cyreno.android.common.ui.data.LoadingUI) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.linContentWrapper.setTag(null);
        this.progressSoft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.loadingSoft == variableId) {
            setLoadingSoft((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingSoft(@Nullable androidx.databinding.ObservableBoolean LoadingSoft) {
        // Registering before storing moves the listener from any previous observable to the new
        // one, so only the current observable can trigger rebinds. Passing null removes the
        // listener.
        updateRegistration(0, LoadingSoft);
        this.mLoadingSoft = LoadingSoft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingSoft);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingSoft((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingSoft(androidx.databinding.ObservableBoolean LoadingSoft, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag, and returning true lets the base
        // class schedule the rebind. Any other field id returns false and changes nothing.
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingSoft = mLoadingSoft;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingSoftInt1ProgressSoftVISIBLEProgressSoftGONE1 = 0;
        boolean loadingSoftGet = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null observable reads as false, so the bar is GONE.
                if (loadingSoft != null) {
                    // read loadingSoft.get()
                    loadingSoftGet = loadingSoft.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingSoftGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read loadingSoft.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLoadingSoftInt1ProgressSoftVISIBLEProgressSoftGONE1 = (loadingSoftGet)?(android.view.View.VISIBLE):(android.view.View.GONE);
        }
        // Example: loadingSoft.set(true) marks 0x1, so this pass sets progressSoft VISIBLE; a
        // later set(false) makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressSoft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingSoftInt1ProgressSoftVISIBLEProgressSoftGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingSoft
        flag 1 (0x2L): null
    flag mapping end*/
}
