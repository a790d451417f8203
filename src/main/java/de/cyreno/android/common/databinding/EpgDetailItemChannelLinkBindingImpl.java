/*
 * Binds one broadcast and one channel onto a row: a channel icon, a live-stream badge, the channel
 * name and the broadcast's full title. Each setter stores its model, sets one dirty bit and
 * requests a rebind. executeBindings later takes the collected bits under the lock and reads only
 * the models whose bit, or the invalidate-all bit, is set. It then pushes the values into the
 * cached views. The button is found by view id and the other views by their binding index.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class EpgDetailItemChannelLinkBindingImpl extends EpgDetailItemChannelLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the button is resolved by id, into slot 5 of the bindings array; slots 0 to 4 are
        // filled from the layout's binding indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLiveStreamLink, 5);
    }
    /**
     * Bits: 0x1 means the broadcast changed, 0x2 the channel changed, 0x4 rebind everything. The
     * field starts as all ones, then the constructor's invalidateAll replaces it with 0x4, so the
     * first pass binds every view.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamBadge mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public EpgDetailItemChannelLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemChannelLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding-index tag that mapBindings read from each view, once the view is
        // cached in a field.
        this.channelIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone is enough: both masks tested in
                // executeBindings (0x5 and 0x6) contain it.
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
        if (BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id, so callers can tell the variable is not part of this
            // layout; a value of the wrong type throws ClassCastException at the cast.
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            // Bit 0x1 routes this change to the title view only, through mask 0x5 in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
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
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String broadcastFullTitle = null;
        java.lang.String channelImageColored = null;
        java.lang.String channelImageLarge = null;
        java.lang.String channelName = null;

        // Mask 0x5 is the broadcast bit or full invalidation. Example: only setChannel was called,
        // so the flags are 0x2, and 0x2 & 0x5 = 0 leaves the title untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (broadcast != null) {
                    // read broadcast.fullTitle
                    broadcastFullTitle = broadcast.getFullTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null channel all three strings stay null, and those nulls are still
                // pushed to the icon, badge and name, replacing what an earlier channel showed.
                if (channel != null) {
                    // read channel.imageLarge
                    channelImageLarge = channel.getImageLarge();
                    // read channel.imageColoredLight
                    channelImageColored = channel.getImageColoredLight();
                    // read channel.name
                    channelName = channel.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the colored and large image strings together with a color read from
            // colorPrimaryDark for this view.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.channelIcon, channelImageColored, 1, channelImageLarge, getColorFromResource(this.channelIcon, R.color.colorPrimaryDark), 2);
            this.mboundView2.setChannel(channel);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, channelName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView4, broadcastFullTitle);
        }
    }
}
