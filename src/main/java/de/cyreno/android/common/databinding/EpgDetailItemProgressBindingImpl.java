/*
 * Shows a broadcast's start-to-end time text and passes the broadcast to a progress view.
 * setBroadcast stores the value and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the mask and, if either bit is set, updates both views together. There are no
 * includes, so pending work is only this binding's own mask.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class EpgDetailItemProgressBindingImpl extends EpgDetailItemProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views; the three views are reached purely by
        // their binding indexes.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.BroadcastProgressView mboundView2;

    public EpgDetailItemProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable; the 0x3 mask in executeBindings contains it, so this
                // forces a full refresh.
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
        // Only the broadcast id is accepted; any other id returns false without changes, and a
        // non-Broadcast value fails the cast.
        boolean variableSet = true;
        if (BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setBroadcast during this pass marks the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        org.joda.time.DateTime broadcastStarttime = null;
        org.joda.time.DateTime broadcastEndtime = null;

        // Example: setBroadcast(b) gives mask 0x1, and 0x1 & 0x3 is nonzero, so both views
        // refresh; the same happens after invalidateAll with 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null broadcast both times stay null, and the adapters below receive nulls
            // rather than being skipped.
            if (broadcast != null) {
                // read broadcast.starttime
                broadcastStarttime = broadcast.getStarttime();
                // read broadcast.endtime
                broadcastEndtime = broadcast.getEndtime();
            }
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.timeIntervalText(this.mboundView1, broadcastStarttime, broadcastEndtime);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setBroadcast(this.mboundView2, broadcast);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered no local observable fields.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): null
    flag mapping end*/
}
