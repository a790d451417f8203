/*
 * Binds a Broadcast and a Channel onto a seven-view card. It matches the six-view variant and adds
 * a description view filled from the broadcast. Setters record a dirty bit and request a rebind.
 * executeBindings swaps the bits out under the lock, reads fields only from the objects whose bits
 * are set, and writes them through CustomBindingAdapter. Calling invalidateAll from the
 * constructor makes sure the first pass binds all views.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class ItemSearchResultBroadcastBindingSw600dpImpl extends ItemSearchResultBroadcastBinding  {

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
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView channelView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public ItemSearchResultBroadcastBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested here, one per bound view including the description; the
        // private constructor reads them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBroadcastBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.channelView = (android.widget.TextView) bindings[5];
        this.channelView.setTag(null);
        // Slot 6 must be the description TextView, or the cast fails; as with the other views, its
        // tag is cleared once it is stored.
        this.descriptionView = (android.widget.TextView) bindings[6];
        this.descriptionView.setTag(null);
        // The root must be tagged with this binding before invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough to force a full bind, because it is part of both masks.
                // For example, 0x4 & 0x5 = 0x4 for the broadcast views and 0x4 & 0x6 = 0x4 for the
                // channel line.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit waits to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than broadcast and channel return false; a mistyped value for a matching id
        // throws on the cast.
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
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            // OR-ing keeps earlier pending bits, so a channel change followed by a broadcast
            // change before the bind gives 0x3 and both groups refresh.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is scheduled.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock hands any change made during
            // this pass to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        java.lang.String channelOn = null;
        org.joda.time.DateTime broadcastStarttime = null;
        java.lang.String broadcastTitle = null;
        java.lang.String broadcastDescription = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String broadcastBroadcastImage = null;
        java.lang.String broadcastFullTitle = null;
        long dirtyFlagsAndMovedToBroadcast = 0;
        java.lang.String channelName = null;

        // Mask 0x5 selects the broadcast bit 0x1 and the full-invalidate bit 0x4. After only
        // setChannel the flags are 0x2, and 0x2 & 0x5 = 0, so none of the five broadcast views is
        // touched.
        dirtyFlagsAndMovedToBroadcast = dirtyFlags & 0x5L;
        if (dirtyFlagsAndMovedToBroadcast != 0) {


                // A null broadcast leaves the time, title, description, image and full title null,
                // and these nulls are still written to the views below.
                if (broadcast != null) {
                    // read broadcast.starttime
                    broadcastStarttime = broadcast.getStarttime();
                    // read broadcast.title
                    broadcastTitle = broadcast.getTitle();
                    // read broadcast.description
                    broadcastDescription = broadcast.getDescription();
                    // read broadcast.broadcastImage
                    broadcastBroadcastImage = broadcast.getBroadcastImage();
                    // read broadcast.fullTitle
                    broadcastFullTitle = broadcast.getFullTitle();
                }
        }
        // read channel.name
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing channel yields a null name, not an exception.
            channelName = (channel != null) ? channel.getName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read @{channel.name} @string/channel_on
            channelOn = channelView.getResources().getString(R.string.channel_on, channelName);
        }
        if ((dirtyFlagsAndMovedToBroadcast) != 0) {
            CustomBindingAdapter.loadImage(this.imageView, broadcastBroadcastImage);
            CustomBindingAdapter.setText(this.titleView, broadcastTitle);
            CustomBindingAdapter.setText(this.subtitleView, broadcastFullTitle);
            // The start time can be null when the broadcast is null; both pattern strings go to
            // setTimeFormat as written.
            CustomBindingAdapter.setTimeFormat(this.timeView, broadcastStarttime, " HH:mm 'Uhr'", "dd.MM.");
            // The description is updated in the same broadcast-driven block, so it always changes
            // together with the title and image.
            CustomBindingAdapter.setText(this.descriptionView, broadcastDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only when 0x6 matched, so a broadcast-only change leaves the channel text
            // untouched.
            CustomBindingAdapter.setText(this.channelView, channelOn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): channel
        flag 2 (0x4L): null
    flag mapping end*/
}
