/*
 * Binds the channel-detail layout to one EPG time and forwards that time to the time picker view
 * whenever it changes or the binding is invalidated. The constructor maps seven views, keeps the
 * root coordinator layout privately and hands the other six to the superclass. setEpgTime sets a
 * dirty bit and requests a rebind, and executeBindings consumes the bits under a lock and makes
 * the single call to the picker.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.common.BR;

public class EpgChannelDetailBindingImpl extends EpgChannelDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Five views are found by id and placed in slots 2 to 6; slots 0 and 1, the root layout
        // and the time picker, come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.list, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.loadingUi, 3);
        sViewsWithIds.put(de.cyreno.android.common.R.id.fab, 4);
        sViewsWithIds.put(de.cyreno.android.common.R.id.contentScrim, 5);
        sViewsWithIds.put(de.cyreno.android.common.R.id.bottomSheet, 6);
    }


    /**
     * 0x1 marks an epgTime change and 0x2 a full invalidation; the -1L start value is replaced
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public EpgChannelDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EpgChannelDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: slot 6 is the bottom sheet and slot 1
        // the time picker, as the id table above assigns them.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.view.View) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (de.cyreno.android.common.ui.data.LoadingUI) bindings[3]
                , (de.cyreno.android.common.epg.ui.views.EpgTimePickerView) bindings[1]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Only slots 0 and 1 were found through binding tags, so only those two have their tag
        // cleared.
        this.timePickerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone is enough for executeBindings to push the current time to the
            // picker.
            mDirtyFlags = 0x2L;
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
        if (BR.epgTime == variableId) {
            setEpgTime((org.joda.time.DateTime) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEpgTime(@Nullable org.joda.time.DateTime EpgTime) {
        this.mEpgTime = EpgTime;
        synchronized (this) {
            // Uses the same lock that executeBindings holds while taking and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.epgTime are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.epgTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked here, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask as one step; a later setEpgTime sets a bit again for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.joda.time.DateTime epgTime = mEpgTime;

        // 0x3 covers both bits. Example: after setEpgTime(null) the mask includes 0x1, so the
        // picker receives null instead of keeping its earlier time.
        if ((dirtyFlags & 0x3L) != 0) {
            de.cyreno.android.common.epg.ui.views.EpgTimePickerView.setEpgTime(this.timePickerView, epgTime);
        }
    }
}
