/*
 * Binds one broadcast to an EPG list item: it shows the broadcast's image, full title, time span,
 * tips badge and progress, and while no broadcast is set it shows a progress bar in place of the
 * info container. The constructor maps the inflated views into fields and calls invalidateAll.
 * setBroadcast sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes the computed values into the views. mDirtyFlags, guarded by
 * synchronized blocks on this object, is the state that setters and the binding pass share.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.common.BR;

public class EpgBroadcastItemBindingImpl extends EpgBroadcastItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without a binding tag are found through this id table; imageContainer is placed in
        // slot 8 of the bindings array, and that slot is handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.imageContainer, 8);
    }


    /**
     * Bitmask of pending work: 0x1 marks a broadcast change and 0x4 a full invalidation. The -1L
     * start value is replaced with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.LinearLayout infoContainer;
    @NonNull
    private final android.widget.ImageView showImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final de.cyreno.android.common.epg.ui.views.EpgTippsBadge tippsBadge;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.BroadcastProgressView progressView;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public EpgBroadcastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 views: slots 0 to 7 come from binding
        // tags and slot 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EpgBroadcastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
        );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        // Each setTag(null) clears the binding marker that mapBindings used to locate the view,
        // leaving the view's tag free.
        this.frameContainer.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[1];
        this.infoContainer.setTag(null);
        this.showImage = (android.widget.ImageView) bindings[2];
        this.showImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.tippsBadge = (de.cyreno.android.common.epg.ui.views.EpgTippsBadge) bindings[5];
        this.tippsBadge.setTag(null);
        this.progressView = (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[6];
        this.progressView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces a first full bind: the 0x4 bit makes executeBindings fill every bound view even
        // before any broadcast is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings recompute
            // everything that the 0x5 test covers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        } else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        } else {
            // Returning false tells a generic caller that this layout declares no variable with
            // that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized (this) {
            // Uses the same lock that executeBindings holds while taking and clearing the mask, so
            // a change made during a pass is either seen by that pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.broadcast are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered here and none can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask as one step; any bit set after this point schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        java.lang.String broadcastShowImageUrl = null;
        org.joda.time.DateTime broadcastStarttime = null;
        int broadcastIsNull1Visibility = 0;
        org.joda.time.DateTime broadcastEndtime = null;
        int broadcastIsNull2Visibility = 0;
        java.lang.String broadcastTitle = null;
        boolean broadcastIsNull = false;

        // 0x5 combines the broadcast bit 0x1 with the invalidate-all bit 0x4, so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x5L) != 0) {
            // read broadcast == null
            broadcastIsNull = (broadcast) == (null);

            // With a null broadcast, the image URL, start time, end time and title stay null and
            // are passed on to the adapters as null.
            if (broadcast != null) {
                // read broadcast.getBestAvailableShowImage()
                broadcastShowImageUrl = broadcast.getBestAvailableShowImage();
                // read broadcast.getStarttime()
                broadcastStarttime = broadcast.getStarttime();
                // read broadcast.getEndtime()
                broadcastEndtime = broadcast.getEndtime();
                // read broadcast.getFullTitle()
                broadcastTitle = broadcast.getFullTitle();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (broadcastIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (broadcastIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read broadcast == null
            broadcastIsNull1Visibility = ((broadcastIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read !(broadcast == null)
            broadcastIsNull2Visibility = ((!(broadcastIsNull)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a null broadcast gives progressBar VISIBLE and infoContainer GONE; a non-null
        // broadcast reverses both. The views below are all written in the same pass, so none keeps
        // values from an earlier broadcast.
        if ((dirtyFlags & 0x5L) != 0) {
            this.infoContainer.setVisibility(broadcastIsNull2Visibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.showImage, broadcastShowImageUrl);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.titleText, broadcastTitle);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.timeIntervalText(this.timeText, broadcastStarttime, broadcastEndtime);
            // The tips badge and progress view receive the whole broadcast object, null included,
            // rather than single fields taken from it.
            de.cyreno.android.common.epg.ui.views.EpgTippsBadge.setBroadcast(this.tippsBadge, broadcast);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setBroadcast(this.progressView, broadcast);
            this.progressBar.setVisibility(broadcastIsNull1Visibility);
        }
    }
}
