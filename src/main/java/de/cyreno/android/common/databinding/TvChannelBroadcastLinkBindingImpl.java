/*
 * Writes a Broadcast and a Channel into a row's views. Neither is observed, as the local field
 * count is 0 and onFieldChange always returns false, so the views change only when setBroadcast or
 * setChannel is called again. The broadcast sets bit 0x1 and drives the time text and the play
 * icon. The channel sets 0x2 and drives the image, name, badge and play icon. The bit 0x4 appears
 * in both masks. The play icon receives both variables, each in its own block.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import org.joda.time.DateTime;

public class TvChannelBroadcastLinkBindingImpl extends TvChannelBroadcastLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The space view is found by id at slot 6; it carries no layout tag, so the constructor does
     * not clear its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TvChannelBroadcastLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are tagged views, 6 is the space found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TvChannelBroadcastLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 listener slots, because neither variable is observable.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LiveStreamBadge) bindings[3]
            , (LiveStreamPlayIcon) bindings[5]
            , (Space) bindings[6]
            );
        this.broadcastTime.setTag(null);
        this.channelImage.setTag(null);
        this.channelName.setTag(null);
        this.liveStreamBadge.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks in executeBindings, so this refreshes every view.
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
            setBroadcast((Broadcast) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can reach this method with a slot to handle.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Broadcast broadcast = mBroadcast;
        Channel channel = mChannel;
        // These stay null when the channel is null, and those nulls reach the image, name and
        // content description.
        String channelImageLarge = null;
        String channelName1 = null;
        DateTime broadcastStarttime = null;
        String channelImageColoredLight = null;

        // Example: after setChannel alone the flags are 0x2; 0x6 & 0x2 is nonzero, so the channel
        // getters are read and the channel views rewritten, while 0x5 & 0x2 is zero and the time
        // text and the play icon's broadcast are kept.
        if ((dirtyFlags & 0x5L) != 0) {

                if (broadcast != null) {
                    // read broadcast.starttime
                    broadcastStarttime = broadcast.getStarttime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (channel != null) {
                    // read channel.imageLarge
                    channelImageLarge = channel.getImageLarge();
                    // read channel.name
                    channelName1 = channel.getName();
                    // read channel.imageColoredLight
                    channelImageColoredLight = channel.getImageColoredLight();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The start time goes to the adapter with two pattern strings; a null broadcast passes
            // a null time.
            CustomBindingAdapter.setTimeFormat(this.broadcastTime, broadcastStarttime, ", HH:mm 'Uhr'", "dd.MM.yyyy");
            this.playIcon.setBroadcast(broadcast);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when the build SDK level reported by
            // getBuildSdkInt is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.channelImage.setContentDescription(channelName1);
            }
            // The fallback color is resolved from the resources of channelImage.
            CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, getColorFromResource(channelImage, R.color.colorPrimaryDark), 2);
            CustomBindingAdapter.setText(this.channelName, channelName1);
            // The badge and play icon get the whole Channel, even when it is null.
            this.liveStreamBadge.setChannel(channel);
            this.playIcon.setChannel(channel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): channel
        flag 2 (0x4L): null
    flag mapping end*/
}
