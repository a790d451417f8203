/*
 * Binds a Broadcast and a Channel onto an eight-view live card. It matches the seven-view live
 * variant and adds a description view driven by the broadcast. Broadcast changes refresh the
 * image, play icon, full title, progress view and description. Channel changes refresh the play
 * icon, badge and channel name. Each setter sets its own dirty bit and requests a rebind, and
 * executeBindings clears the bits under the lock before it decides which group to refresh.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class ItemSearchResultBroadcastLiveBindingSw600dpImpl extends ItemSearchResultBroadcastLiveBinding  {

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
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon playIconView;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamBadge badgeView;
    @NonNull
    private final android.widget.TextView channelView;
    @NonNull
    private final android.widget.TextView fullTitleView;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.BroadcastProgressView progressView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public ItemSearchResultBroadcastLiveBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested, one per bound view; the private constructor reads them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBroadcastLiveBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.playIconView = (de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon) bindings[2];
        this.playIconView.setTag(null);
        this.badgeView = (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[3];
        this.badgeView.setTag(null);
        this.channelView = (android.widget.TextView) bindings[4];
        this.channelView.setTag(null);
        this.fullTitleView = (android.widget.TextView) bindings[5];
        this.fullTitleView.setTag(null);
        this.progressView = (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[6];
        this.progressView.setTag(null);
        // Slot 7 must hold the description TextView; its tag is cleared like those of the other
        // views.
        this.descriptionView = (android.widget.TextView) bindings[7];
        this.descriptionView.setTag(null);
        // The root gets its binding tag before invalidateAll triggers the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit is 0x8 here because bits 0x1 to 0x4 go to now, broadcast
                // and channel. Both masks include it: 0x8 & 0xa and 0x8 & 0xc are each 0x8, so
                // every view is bound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit of any kind, including the one for now, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches now, broadcast or channel; for any other id it reports false so the caller knows
        // nothing was set.
        boolean variableSet = true;
        if (BR.now == variableId) {
            setNow((org.joda.time.DateTime) variable);
        }
        else if (BR.broadcast == variableId) {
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

    @Override
    public void setNow(@Nullable org.joda.time.DateTime Now) {
        // The value is stored only; no dirty bit and no rebind follow.
        this.mNow = Now;
    }
    @Override
    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            // 0x2 is OR-ed in, so a channel change still pending is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Setting bit 0x4 with OR keeps a pending broadcast bit, so both groups refresh in one
            // pass (flags 0x6).
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Grabbing and zeroing the flags under the lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String broadcastBroadcastImage = null;
        java.lang.String channelName = null;
        java.lang.String broadcastFullTitle = null;
        java.lang.String broadcastDescription = null;
        long dirtyFlagsAndMovedToBroadcast = 0;

        // 0xa combines the broadcast bit 0x2 and the invalidate bit 0x8. A channel-only change
        // gives flags 0x4, and 0x4 & 0xa = 0, so the description and other broadcast views stay as
        // they are.
        dirtyFlagsAndMovedToBroadcast = dirtyFlags & 0xaL;
        if (dirtyFlagsAndMovedToBroadcast != 0) {


                // A null broadcast leaves the image, full title and description null, and the
                // block below still writes them.
                if (broadcast != null) {
                    // read broadcast.broadcastImage
                    broadcastBroadcastImage = broadcast.getBroadcastImage();
                    // read broadcast.fullTitle
                    broadcastFullTitle = broadcast.getFullTitle();
                    // read broadcast.description
                    broadcastDescription = broadcast.getDescription();
                }
        }
        // 0xc picks the channel bit 0x4 or 0x8; channelName stays null when there is no channel.
        if ((dirtyFlags & 0xcL) != 0) {


                if (channel != null) {
                    // read channel.name
                    channelName = channel.getName();
                }
        }
        if ((dirtyFlagsAndMovedToBroadcast) != 0) {
            CustomBindingAdapter.loadImage(this.imageView, broadcastBroadcastImage);
            // The possibly null broadcast object itself is handed to the play icon and the
            // progress view.
            this.playIconView.setBroadcast(broadcast);
            CustomBindingAdapter.setText(this.fullTitleView, broadcastFullTitle);
            CustomBindingAdapter.setBroadcast(this.progressView, broadcast);
            // The description changes only together with the other broadcast views, never on its
            // own.
            CustomBindingAdapter.setText(this.descriptionView, broadcastDescription);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The play icon and badge take the whole channel object, which may be null.
            this.playIconView.setChannel(channel);
            this.badgeView.setChannel(channel);
            CustomBindingAdapter.setText(this.channelView, channelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): now
        flag 1 (0x2L): broadcast
        flag 2 (0x4L): channel
        flag 3 (0x8L): null
    flag mapping end*/
}
