/*
 * Fills a broadcast card from one Broadcast object: image, title and start-to-end time. Both
 * setters store their value, set a dirty bit under the lock and request a rebind. executeBindings
 * takes and clears the bits and, when bit 0x1 or the full-refresh bit 0x4 is set, recomputes all
 * three views from the broadcast. A null broadcast makes every extracted value null before it
 * reaches the adapters.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class BroadcastImageCardBindingImpl extends BroadcastImageCardBinding {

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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BroadcastImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots located by layout tags, with no id table: the card root, the image and the
        // two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BroadcastImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so changes made inside a Broadcast object are shown only
        // after a setter or invalidateAll runs again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which is part of every mask, so the first pass writes all
                // three views.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong class fails the cast.
        if (BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a setter racing with the pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each getter below sits behind a null check on broadcast, so a null broadcast sends nulls
        // instead of throwing. Example: setBroadcast(b) leaves 0x1; 0x1 & 0x5 is nonzero, so
        // image, title and time are refreshed together.
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, broadcast != null ? broadcast.getBestAvailableShowImage() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, broadcast != null ? broadcast.getTitle() : null);
        }
        // Start and end times are passed separately; with a null broadcast both are null.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.timeIntervalText(this.mboundView3, broadcast != null ? broadcast.getStarttime() : null, broadcast != null ? broadcast.getEndtime() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): channel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
