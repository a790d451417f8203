/*
 * Binds one broadcast and its channel onto a hero card. The card shows the broadcast image, title
 * and start time, the channel logo and name, a live-stream badge and play icon, and handles a
 * click on the card. Each setter stores its variable, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose masks match. The click callback reads the listener, broadcast and channel at tap
 * time, so changing the listener needs no view update.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.ui.highlights.OnItemClickListener;
import de.cyreno.android.common.generated.callback.OnClickListener;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;
import de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import org.joda.time.DateTime;

public class EpgHeroCardBindingImpl extends EpgHeroCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression get the last slots of the 11-slot bindings
        // array: headerImage at 9 and descriptionContainer at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 9);
        sViewsWithIds.put(R.id.descriptionContainer, 10);
    }

    // views
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon mboundView2;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public EpgHeroCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array with the root and every tagged or id-listed view, and
        // the private constructor then casts each slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EpgHeroCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 8 come from layout tags and slots 9 and 10 from sViewsWithIds, so the
        // argument order must match the parent constructor exactly. The local field count is zero
        // because no observable variable is watched.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[7], (CardView) bindings[0], (ImageView) bindings[6], (TextView) bindings[3], (LinearLayout) bindings[10], (FrameLayout) bindings[9], (LiveStreamBadge) bindings[8]);
        // Tags are cleared once the views are mapped, since mapBindings located the views through
        // these tags.
        this.broadcastImage.setTag(null);
        this.broadcastTitle.setTag(null);
        this.card.setTag(null);
        this.channelImage.setTag(null);
        this.channelName.setTag(null);
        this.liveStreamBadge.setTag(null);
        this.mboundView2 = (LiveStreamPlayIcon) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LiveStreamFeatureFrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 routes every card tap to _internalCallbackOnClick.
        this.mCallback = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 utils, 0x2 broadcast, 0x4 clickListener, 0x8 now, 0x10 channel, 0x20
            // full rebind. Overwriting instead of OR-ing drops earlier bits, which is harmless
            // because 0x20 alone passes every mask in executeBindings.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.utils == variableId) {
            setUtils((LiveStreamUtils) variable);
        } else if (BR.broadcast == variableId) {
            setBroadcast((Broadcast) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((OnItemClickListener) variable);
        } else if (BR.now == variableId) {
            setNow((DateTime) variable);
        } else if (BR.channel == variableId) {
            setChannel((Channel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * property observers, then schedule a rebind. Several setter calls before the next frame
     * coalesce into one pass.
     */
    public void setUtils(@Nullable LiveStreamUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }
    public void setBroadcast(@Nullable Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no mask in executeBindings, because the listener is read only when a click
     * happens.
     */
    public void setClickListener(@Nullable OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setNow(@Nullable DateTime Now) {
        this.mNow = Now;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.now);
        super.requestRebind();
    }
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveStreamUtils utils = mUtils;
        boolean isLiveTvEnabled = false;
        boolean addLiveBadge = false;
        String channelImageLarge = null;
        org.joda.time.DateTime broadcastStarttime = null;
        Channel channel = mChannel;
        String channelName = null;
        DateTime now = mNow;
        String channelImageColoredLight = null;
        int colorOverlayRes = 0;
        Broadcast broadcast = mBroadcast;
        String broadcastBestAvailableShowImage = null;
        String broadcastFullTitle = null;

        // 0x2b covers utils, broadcast, now or a full rebind, which are the inputs of the
        // start-time visibility. With utils null, live TV counts as off.
        if ((dirtyFlags & 0x2bL) != 0) {
            if (utils != null) {
                // read utils.liveTvEnabled
                isLiveTvEnabled = utils.isLiveTvEnabled();
            }
            if((dirtyFlags & 0x2bL) != 0) {
                if(isLiveTvEnabled) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x2bL) != 0) {
            if (isLiveTvEnabled) {
                // addLiveBadge is true only when live TV is on, broadcast is not null and it runs
                // at now. For example, a null utils leaves it false, so the start time stays
                // shown.
                addLiveBadge = broadcast != null ? broadcast.runsDuringTime(now) : false;
            }
        }
        // 0x22 means the broadcast changed or a full rebind. A null broadcast leaves image, title
        // and start time null, and these nulls are passed on to the adapters.
        if ((dirtyFlags & 0x22L) != 0) {
            if (broadcast != null) {
                // read broadcast.starttime
                broadcastStarttime = broadcast.getStarttime();
                // read broadcast.bestAvailableShowImage
                broadcastBestAvailableShowImage = broadcast.getBestAvailableShowImage();
                // read broadcast.fullTitle
                broadcastFullTitle = broadcast.getFullTitle();
            }
        }
        // 0x30 means the channel changed or a full rebind. A null channel yields a null name and
        // null images.
        if ((dirtyFlags & 0x30L) != 0) {
            if (channel != null) {
                // read channel.name
                channelName = channel.getName();
                // read channel.imageLarge
                channelImageLarge = channel.getImageLarge();
                // read channel.imageColoredLight
                channelImageColoredLight = channel.getImageColoredLight();
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {
            CustomBindingAdapter.loadImage(this.broadcastImage, broadcastBestAvailableShowImage);
            CustomBindingAdapter.setText(this.broadcastTitle, broadcastFullTitle);
            this.mboundView2.setBroadcast(broadcast);
            // Formats the start time as 24-hour hours and minutes, e.g. 20:15.
            CustomBindingAdapter.setTimeFormat(this.mboundView5, broadcastStarttime, "HH:mm");
        }
        // These steps run only on a full rebind: the click listener, the negate flag and the text
        // shadow do not depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.card.setOnClickListener(mCallback);
            this.mboundView4.setNegate(true);
            // The colour is resolved through the start-time view on each full rebind.
            colorOverlayRes = getColorFromResource(mboundView5, R.color.textColorPrimary);
            CustomBindingAdapter.setShadow(this.mboundView5, colorOverlayRes, 0, 3, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The colored-light image is the first image argument and the large image the second.
            // The badge and the play icon both receive the same channel object.
            CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, getColorFromResource(channelImage, R.color.colorPrimaryDark), 2);
            CustomBindingAdapter.setText(this.channelName, channelName);
            this.liveStreamBadge.setChannel(channel);
            this.mboundView2.setChannel(channel);
        }
        // Runs when utils, broadcast, now or a full rebind changed. For example, setNow alone
        // gives flags 0x8, which recomputes this visibility but reloads no image, since 0x8 misses
        // both 0x22 and 0x30.
        if ((dirtyFlags & 0x2bL) != 0) {
            // The start time text hides while the broadcast runs with live TV on, as in the tips
            // card; the live badge keeps the visibility that its channel's permission gives it.
            CustomBindingAdapter.setVisibility(this.mboundView5, !addLiveBadge);
        }
    }

    /**
     * Reads the listener, broadcast and channel at click time, and with no listener the tap is
     * ignored. The first argument passed to onItemClicked is always null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        OnItemClickListener clickListener = mClickListener;
        // broadcast
        Broadcast broadcast = mBroadcast;
        // channel
        Channel channel = mChannel;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClicked(null, broadcast, channel);
        }
    }

    /**
     * No observable variable is registered, so no field change needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
