/*
 * Binds an EPG tip card's five inputs to its views through a bitmask of dirty flags. Each setter
 * stores its value, sets its own bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears the mask in one locked step, then recomputes and writes
 * only the view properties whose inputs changed. Bit 0x20 stands for a full refresh, so
 * invalidateAll, run by the constructor, makes the next pass write every view, including the fixed
 * shadow and negate settings that no input affects.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;

import org.joda.time.DateTime;

public class EpgTippsCardBindingImpl extends EpgTippsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots: headerImage at 10 and
        // descriptionContainer at 11 in the 12-slot array filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 10);
        sViewsWithIds.put(R.id.descriptionContainer, 11);
    }
    // views
    @NonNull
    private final LiveStreamPlayIcon mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LiveStreamFeatureFrameLayout mboundView5;
    @NonNull
    private final TextView mboundView6;

    public EpgTippsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-element array indexed by slot, which the
        // private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EpgTippsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[9]
            );
        // Each bound view's layout tag is cleared once mapBindings has located it; setRootTag then
        // marks the root so the binding can be found from it.
        this.broadcastImage.setTag(null);
        this.broadcastTitle.setTag(null);
        this.card.setTag(null);
        this.channelImage.setTag(null);
        this.channelName.setTag(null);
        this.liveStreamBadge.setTag(null);
        // Slots 2, 4, 5 and 6 have no field in the base class and are kept privately here: the
        // play icon, the text shown only for a hero card, the negated feature frame and the start
        // time text.
        this.mboundView2 = (de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Resets the mask to 0x20 so the first pass binds everything, replacing the all-ones value
        // the dirty flag field starts with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since every input mask in executeBindings (0x21,
                // 0x2e, 0x24, 0x30) already includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or a full refresh, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing, so the caller can tell the variable
        // belongs to no input of this layout.
        boolean variableSet = true;
        if (BR.isHero == variableId) {
            // The cast unboxes, so isHero must receive a non-null Boolean; a value of the wrong
            // type throws ClassCastException in any branch.
            setIsHero((boolean) variable);
        }
        else if (BR.utils == variableId) {
            setUtils((LiveStreamUtils) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((Broadcast) variable);
        }
        else if (BR.now == variableId) {
            setNow((DateTime) variable);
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
    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
        synchronized(this) {
            // Bits are 0x1 isHero, 0x2 utils, 0x4 broadcast, 0x8 now, 0x10 channel and 0x20 full
            // refresh; bits from 0x40 up are only set on the local copy inside executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs property listeners, while requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.isHero);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable LiveStreamUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }
    @Override
    public void setBroadcast(@Nullable Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setNow(@Nullable DateTime Now) {
        this.mNow = Now;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.now);
        super.requestRebind();
    }
    @Override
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setter called during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHero = mIsHero;
        de.cyreno.android.common.livetv.LiveStreamUtils utils = mUtils;
        Broadcast broadcast = mBroadcast;
        java.lang.String broadcastBroadcastBestAvailableShowImage = null;
        org.joda.time.DateTime now = mNow;
        java.lang.String channelName = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String channelImageLarge = null;
        java.lang.String channelImageColoredLight = null;
        int viewGoneViewVisibility = 0;
        org.joda.time.DateTime broadcastBroadcastStarttime = null;
        java.lang.String broadcastBroadcastFullTitle = null;
        boolean utilsIsLiveTvEnabledJavaLangObjectNull = false;
        boolean broadcastRunsDuringTime = false;
        int startTimeVisibility = 0;

        // 0x21 means isHero changed or a full refresh is pending. For example, isHero true yields
        // VISIBLE and false yields GONE, applied to mboundView4 further down.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(isHero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isHero ? View.VISIBLE : View.GONE
                viewGoneViewVisibility = ((isHero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2e covers utils, broadcast, now and full refresh, the inputs of the live check. A null
        // utils leaves the flag false, which counts as live TV disabled; when enabled, bit 0x800
        // is set so the broadcast is queried below.
        if ((dirtyFlags & 0x2eL) != 0) {

                if (utils != null) {
                    // read utils.isLiveTvEnabled()
                    utilsIsLiveTvEnabledJavaLangObjectNull = utils.isLiveTvEnabled();
                }
            if((dirtyFlags & 0x2eL) != 0) {
                if(utilsIsLiveTvEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A null broadcast leaves start time, title and image null, and the adapters below are
        // still called with those nulls.
        if ((dirtyFlags & 0x24L) != 0) {

                if (broadcast != null) {
                    // read broadcast.starttime
                    broadcastBroadcastStarttime = broadcast.getStarttime();
                    // read broadcast.fullTitle
                    broadcastBroadcastFullTitle = broadcast.getFullTitle();
                    // read broadcast.bestAvailableShowImage
                    broadcastBroadcastBestAvailableShowImage = broadcast.getBestAvailableShowImage();
                }
        }
        // The same holds for channel: a null channel passes null name and image strings to the
        // views.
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
        // runsDuringTime is called only when live TV is enabled, so a disabled or null utils never
        // queries the broadcast.
        if ((dirtyFlags & 0x800L) != 0) {
                if (broadcast != null) {
                    // read broadcast.runsDuringTime(now)
                    broadcastRunsDuringTime = broadcast.runsDuringTime(now);
                }
        }
        // Example: utils enabled and the broadcast running at now gives liveNow true, which hides
        // the start time (GONE). A null or disabled utils, or a null broadcast, gives false and
        // keeps it VISIBLE.
        if ((dirtyFlags & 0x2eL) != 0) {
                // read utils.isLiveTvEnabled() && broadcast.runsDuringTime(now)
                boolean liveNow = utilsIsLiveTvEnabledJavaLangObjectNull ? broadcastRunsDuringTime : false;
                if((dirtyFlags & 0x2eL) != 0) {
                    if(liveNow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read utils.isLiveTvEnabled() && broadcast.runsDuringTime(now) ? View.GONE : View.VISIBLE
                startTimeVisibility = ((liveNow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.broadcastImage, broadcastBroadcastBestAvailableShowImage);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.broadcastTitle, broadcastBroadcastFullTitle);
            this.mboundView2.setBroadcast(broadcast);
            // The start time text receives the broadcast's start time along with the pattern
            // HH:mm.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTimeFormat(this.mboundView6, broadcastBroadcastStarttime, "HH:mm");
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The channel logo gets imageColoredLight and imageLarge, plus colorPrimaryDark read
            // from the view's resources, with the numeric options passed through to
            // CustomBindingAdapter.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, getColorFromResource(this.channelImage, R.color.colorPrimaryDark), 2);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.channelName, channelName);
            this.liveStreamBadge.setChannel(channel);
            this.mboundView2.setChannel(channel);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView4.setVisibility(viewGoneViewVisibility);
        }
        // These values depend on no input, so they are written only when a full refresh (0x20) is
        // pending.
        if ((dirtyFlags & 0x20L) != 0) {
            // call setNegate on mboundView5
            this.mboundView5.setNegate(true);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setShadow(this.mboundView6, getColorFromResource(this.mboundView6, R.color.textColorPrimary), 0, 3, 0);
        }
        // Start time visibility shares the 0x2e mask, so a change to utils, broadcast or now can
        // show or hide it.
        if ((dirtyFlags & 0x2eL) != 0) {
            this.mboundView6.setVisibility(startTimeVisibility);
        }
    }

    /**
     * No observable fields are tracked (local field count 0), so field changes never cause a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
