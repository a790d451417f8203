/*
 * Binds one broadcast to an EPG item layout that also has a description text: it shows the image,
 * full title, time span, tips badge, progress and description, and while no broadcast is set it
 * shows a progress bar in place of the info container. The constructor casts nine mapped views and
 * calls invalidateAll. setBroadcast sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the mask under a lock and writes all the views in one pass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.common.BR;

public class EpgBroadcastItemBindingSw600dpImpl extends EpgBroadcastItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id: mapBindings fills all nine slots from binding tags alone.
        sViewsWithIds = null;
    }


    /**
     * 0x1 marks a broadcast change and 0x4 a full invalidation; invalidateAll in the constructor
     * replaces the -1L start value.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.FrameLayout infoContainer;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final de.cyreno.android.common.epg.ui.views.EpgTippsBadge tippsBadge;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.BroadcastProgressView progressView;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public EpgBroadcastItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EpgBroadcastItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the image view, which the superclass stores as imageContainer and which is
        // cast to ImageView when the image is loaded.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
        );
        // The superclass constructor call above has already assigned imageContainer, so its tag
        // can be cleared here before the other fields are set.
        this.imageContainer.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        // Here the info container is a FrameLayout; its visibility is the only thing bound on it.
        this.infoContainer = (android.widget.FrameLayout) bindings[1];
        this.infoContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.tippsBadge = (de.cyreno.android.common.epg.ui.views.EpgTippsBadge) bindings[5];
        this.tippsBadge.setTag(null);
        this.progressView = (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[6];
        this.progressView.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the progress bar and info container get their
        // visibilities even while no broadcast is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with the invalidate-all bit; executeBindings treats it the
            // same as a broadcast change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask stays non-zero from any setter call until executeBindings clears it.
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
            // False means this layout has no variable with the given id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized (this) {
            // Sets the bit under the lock that executeBindings uses, so the change cannot be lost
            // between its read and its reset of the mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.broadcast are told about the change before the rebind request.
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together; a setter that runs afterwards leaves a bit for the
        // next pass.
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
        java.lang.String broadcastDescription = null;

        // Either the broadcast bit 0x1 or the invalidate-all bit 0x4 recomputes all values.
        if ((dirtyFlags & 0x5L) != 0) {
            // read broadcast == null
            broadcastIsNull = (broadcast) == (null);

            // The description is read together with the other fields; with a null broadcast it
            // stays null, and setText receives null.
            if (broadcast != null) {
                // read broadcast.getDescription()
                broadcastDescription = broadcast.getDescription();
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
        // Example: with a non-null broadcast, infoContainer is VISIBLE and progressBar GONE; with
        // null, the reverse. The image, texts, badge and progress are written in the same pass
        // either way.
        if ((dirtyFlags & 0x5L) != 0) {
            // The cast requires slot 2 of the layout to be an ImageView; any other view type there
            // throws ClassCastException on the first bind.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage((android.widget.ImageView) this.imageContainer, broadcastShowImageUrl);
            this.infoContainer.setVisibility(broadcastIsNull2Visibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.titleText, broadcastTitle);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.timeIntervalText(this.timeText, broadcastStarttime, broadcastEndtime);
            de.cyreno.android.common.epg.ui.views.EpgTippsBadge.setBroadcast(this.tippsBadge, broadcast);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setBroadcast(this.progressView, broadcast);
            // The description goes through the same setText adapter as the title.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.descriptionText, broadcastDescription);
            this.progressBar.setVisibility(broadcastIsNull1Visibility);
        }
    }
}
