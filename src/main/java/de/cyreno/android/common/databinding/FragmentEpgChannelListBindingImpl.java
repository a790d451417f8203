/*
 * Concrete EPG channel-list binding with a single variable, epgTime. Setting it marks bit 0x1 and
 * requests a rebind. executeBindings then hands the time to the time picker through
 * EpgTimePickerView.setEpgTime. The root CoordinatorLayout is held only here.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;

public class FragmentEpgChannelListBindingImpl extends FragmentEpgChannelListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views without binding expressions are mapped by id here. The root (slot 0) and
        // the time picker (slot 1) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.contentScrim, 3);
        sViewsWithIds.put(R.id.bottomSheet, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentEpgChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, time picker, list, content scrim and bottom sheet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEpgChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (de.cyreno.android.common.epg.ui.views.EpgTimePickerView) bindings[1]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.timePickerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass push epgTime even if it was never set, which gives the
                // picker a null.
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
        if (de.cyreno.android.common.BR.epgTime == variableId) {
            setEpgTime((org.joda.time.DateTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Declared only here, not in the base type. It is reachable through setVariable or through a
     * reference typed as this class.
     */
    public void setEpgTime(@Nullable org.joda.time.DateTime EpgTime) {
        this.mEpgTime = EpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.epgTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.joda.time.DateTime epgTime = mEpgTime;

        // 0x3 means epgTime changed (0x1) or everything was invalidated (0x2). Either way, the
        // current value, possibly null, is pushed.
        if ((dirtyFlags & 0x3L) != 0) {



                de.cyreno.android.common.epg.ui.views.EpgTimePickerView.setEpgTime(this.timePickerView, epgTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgTime
        flag 1 (0x2L): null
    flag mapping end*/
}
