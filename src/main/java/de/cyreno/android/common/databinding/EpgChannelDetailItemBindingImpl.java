/*
 * Keeps one channel-detail row in step with five variables: a channel, a broadcast, the current
 * time, a LiveStreamUtils object and an ObservableBoolean reminder flag. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and rewrites only the views whose inputs changed: the start-time label, the title,
 * the play button and the reminder icon. The reminder flag is also observed, so flipping the
 * ObservableBoolean marks it dirty without another setter call.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class EpgChannelDetailItemBindingImpl extends EpgChannelDetailItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only broadcastContainer is found by id, into slot 5; slots 0 to 4 are the other views
        // the private constructor casts.
        sViewsWithIds.put(de.cyreno.android.common.R.id.broadcastContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EpgChannelDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, one entry per slot from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpgChannelDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: reminderActive is local field 0, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            );
        // Tags are nulled once the views are taken, so the views no longer carry the markers
        // mapBindings looked for.
        this.btnPlay.setTag(null);
        this.btnReminder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 instead of OR-ing is enough, because every test in executeBindings
        // includes 0x20 and one pass rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // An unknown id returns false; a known id with a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else if (BR.now == variableId) {
            setNow((org.joda.time.DateTime) variable);
        }
        else if (BR.utils == variableId) {
            setUtils((de.cyreno.android.common.livetv.LiveStreamUtils) variable);
        }
        else if (BR.reminderActive == variableId) {
            setReminderActive((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The five setters differ only in their bit: reminderActive 0x1, channel 0x2, broadcast 0x4,
     * now 0x8, utils 0x10.
     */
    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    public void setNow(@Nullable org.joda.time.DateTime Now) {
        this.mNow = Now;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.now);
        super.requestRebind();
    }

    public void setUtils(@Nullable de.cyreno.android.common.livetv.LiveStreamUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }

    public void setReminderActive(@Nullable androidx.databinding.ObservableBoolean ReminderActive) {
        // Registering first moves the change listener onto this ObservableBoolean, so changes to
        // it come back through onFieldChange as local field 0.
        updateRegistration(0, ReminderActive);
        this.mReminderActive = ReminderActive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reminderActive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeReminderActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReminderActive(androidx.databinding.ObservableBoolean ReminderActive, int fieldId) {
        // Only a change reported with the _all id sets bit 0x1; returning true tells the caller to
        // schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Channel channel = mChannel;
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        org.joda.time.DateTime now = mNow;
        de.cyreno.android.common.livetv.LiveStreamUtils utils = mUtils;
        androidx.databinding.ObservableBoolean reminderActive = mReminderActive;
        boolean reminderActiveGetValue = false;

        // A null flag leaves the value false, which selects the off icon.
        if (reminderActive != null) {
            // read reminderActive.get()
            reminderActiveGetValue = reminderActive.get();
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            if (broadcast != null && broadcast.getStarttime() != null) de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTimeFormat(this.mboundView1, broadcast.getStarttime(), "HH:mm");
        }
        // 0x24 is broadcast (0x4) or invalidate-all (0x20), the same test as the start-time block
        // above. That block is skipped when broadcast or its start time is null, leaving the label
        // as it was; this one still runs and passes a null title.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, broadcast != null ? broadcast.getFullTitle() : null);
        }
        // 0x22 is channel (0x2) or invalidate-all.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            this.btnPlay.setChannel(channel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.btnPlay.setBroadcast(broadcast);
        }
        // 0x3c is broadcast, now, utils and invalidate-all, since the result depends on all three.
        // With live TV enabled and a start of 20:15, now at 20:00 makes isAfter true and passes
        // false; at 20:15 or 20:30 it passes true.
        if ((dirtyFlags & 0x3cL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnPlay, utils != null && utils.isLiveTvEnabled() && broadcast != null && now != null && broadcast.getStarttime() != null && !broadcast.getStarttime().isAfter(now));
        }
        // 0x21 is reminderActive (0x1) or invalidate-all; true picks icon_reminder, false picks
        // icon_reminder_off.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            this.btnReminder.setImageResource((int) (reminderActiveGetValue ? R.drawable.icon_reminder : R.drawable.icon_reminder_off));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderActive
        flag 1 (0x2L): channel
        flag 2 (0x4L): broadcast
        flag 3 (0x8L): now
        flag 4 (0x10L): utils
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
