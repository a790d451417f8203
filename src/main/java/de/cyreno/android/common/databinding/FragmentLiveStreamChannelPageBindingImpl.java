/*
 * Binds a live-stream channel page. The inputs are a LiveData Broadcast, three LiveData Boolean
 * visibility flags, and a plain Channel and LiveTvPermission, which feed image, title, time,
 * description and overlay views. The four LiveData sources are registered in local slots 0 to 3,
 * so a value change reaches onFieldChange and sets that source's bit. The Channel and permission
 * set their bits only when their setters are called. executeBindings copies and clears the bits,
 * reads each LiveData once, and updates each view whose mask matches. The 0x40 bit from
 * invalidateAll is in every mask and refreshes all views.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentLiveStreamChannelPageBindingImpl extends FragmentLiveStreamChannelPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views with ids occupy slots 7 to 9. Slots 0 to 6 are the root layout and
        // the bound views. The 10 passed to mapBindings must exceed the highest slot.
        sViewsWithIds.put(de.cyreno.android.common.R.id.displayContainer, 7);
        sViewsWithIds.put(de.cyreno.android.common.R.id.loadingContainer, 8);
        sViewsWithIds.put(de.cyreno.android.common.R.id.progressCircle, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLiveStreamChannelPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamChannelPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, 0 to 3. The casts must follow the superclass
        // constructor's parameter order, and bindings[0] becomes the field named root.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (de.cyreno.android.common.ui.views.UpdatingTimeView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (de.cyreno.android.common.ui.views.ProgressCircle) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.broadcastImageContainer.setTag(null);
        this.broadcastImageView.setTag(null);
        this.broadcastTime.setTag(null);
        this.broadcastTitle.setTag(null);
        this.channelImageView.setTag(null);
        this.overlayImage.setTag(null);
        // This is the root field, the ConstraintLayout from slot 0, not the constructor's root
        // parameter that setRootTag receives next.
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x40 alone, which each mask in executeBindings contains.
                mDirtyFlags = 0x40L;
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
        // Each branch casts without a check, so passing a value of the wrong type throws here.
        boolean variableSet = true;
        if (BR.broadcast == variableId) {
            setBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) variable);
        }
        else if (BR.broadcastImageVisible == variableId) {
            setBroadcastImageVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else if (BR.channelInfoVisible == variableId) {
            setChannelInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.descriptionVisible == variableId) {
            setDescriptionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.permission == variableId) {
            setPermission((de.cyreno.android.api.models.LiveTvPermission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBroadcast(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast) {
        // Registers the LiveData in slot 0, the slot onFieldChange routes to onChangeBroadcast.
        // Slots 1 to 3 below follow the same pattern for the visibility flags.
        updateLiveDataRegistration(0, Broadcast);
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }

    public void setBroadcastImageVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> BroadcastImageVisible) {
        updateLiveDataRegistration(1, BroadcastImageVisible);
        this.mBroadcastImageVisible = BroadcastImageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.broadcastImageVisible);
        super.requestRebind();
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        // The Channel is not registered, so changes inside the object trigger no rebind until this
        // setter is called again. Its bit is 0x10, which sits after the four LiveData bits.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    public void setChannelInfoVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ChannelInfoVisible) {
        updateLiveDataRegistration(2, ChannelInfoVisible);
        this.mChannelInfoVisible = ChannelInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.channelInfoVisible);
        super.requestRebind();
    }

    public void setDescriptionVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> DescriptionVisible) {
        updateLiveDataRegistration(3, DescriptionVisible);
        this.mDescriptionVisible = DescriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.descriptionVisible);
        super.requestRebind();
    }

    public void setPermission(@Nullable de.cyreno.android.api.models.LiveTvPermission Permission) {
        // The permission is also a plain object, with bit 0x20. Only the overlay's 0x60 mask reads
        // it.
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.permission);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must match the slot numbers passed to updateLiveDataRegistration in
        // the setters. A mismatch would mark the wrong view dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) object, fieldId);
            case 1 :
                return onChangeBroadcastImageVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeChannelInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDescriptionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBroadcast(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast, int fieldId) {
        // Only a BR._all change marks the bit. Any other id returns false and no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBroadcastImageVisible(androidx.lifecycle.LiveData<java.lang.Boolean> BroadcastImageVisible, int fieldId) {
        // Marks bit 0x2, which only the broadcastImageContainer visibility reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelInfoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ChannelInfoVisible, int fieldId) {
        // Marks bit 0x4, which drives the visibility of broadcastTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> DescriptionVisible, int fieldId) {
        // Marks bit 0x8, which drives the visibility of broadcastTime.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so updates that arrive during this pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same objects
        // even if a setter runs on another thread.
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> broadcast = mBroadcast;
        de.cyreno.android.api.models.Broadcast broadcastGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> broadcastImageVisible = mBroadcastImageVisible;
        java.lang.Boolean broadcastImageVisibleGetValue = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        androidx.lifecycle.LiveData<java.lang.Boolean> channelInfoVisible = mChannelInfoVisible;
        java.lang.Boolean channelInfoVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> descriptionVisible = mDescriptionVisible;
        java.lang.Boolean descriptionVisibleGetValue = null;
        de.cyreno.android.api.models.LiveTvPermission permission = mPermission;

        // A missing LiveData leaves its value null. The branches below then pass null, or false
        // after safeUnbox.
        if (broadcast != null) {
            // read broadcast.getValue()
            broadcastGetValue = broadcast.getValue();
        }

        if (broadcastImageVisible != null) {
            // read broadcastImageVisible.getValue()
            broadcastImageVisibleGetValue = broadcastImageVisible.getValue();
        }

        if (channelInfoVisible != null) {
            // read channelInfoVisible.getValue()
            channelInfoVisibleGetValue = channelInfoVisible.getValue();
        }

        if (descriptionVisible != null) {
            // read descriptionVisible.getValue()
            descriptionVisibleGetValue = descriptionVisible.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.broadcastImageView, broadcastGetValue != null ? broadcastGetValue.getBestAvailableShowImage() : null);
        }
        // Bit 0x2 or 0x40 updates this. safeUnbox maps a null Boolean to false, so a missing flag
        // or one with no value hands false to setVisibility.
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.broadcastImageContainer, androidx.databinding.ViewDataBinding.safeUnbox(broadcastImageVisibleGetValue));
        }
        // The title text comes from getFullTitle and becomes null when there is no broadcast. It
        // uses the same 0x41 mask as the image above.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.broadcastTitle, broadcastGetValue != null ? broadcastGetValue.getFullTitle() : null);
        }
        // The title's visibility follows channelInfoVisible (bit 0x4), not the broadcast bit. Text
        // and visibility therefore update independently.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.broadcastTitle, androidx.databinding.ViewDataBinding.safeUnbox(channelInfoVisibleGetValue));
        }
        // Both the start and end times become null when no broadcast value is present.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.views.UpdatingTimeView.setTime(this.broadcastTime, broadcastGetValue != null ? broadcastGetValue.getStarttime() : null, broadcastGetValue != null ? broadcastGetValue.getEndtime() : null);
        }
        // Visibility of the time view follows descriptionVisible (bit 0x8).
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.broadcastTime, androidx.databinding.ViewDataBinding.safeUnbox(descriptionVisibleGetValue));
        }
        // Bit 0x10 (channel) or 0x40 sets only the content description from getName. No image is
        // loaded from the channel in this pass.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.channelImageView.setContentDescription(channel != null ? channel.getName() : null);
        }
        // For example, a permission where isFreetier() and isPurchased() both return false gives
        // true and the overlay is shown. A null permission gives false.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.overlayImage, permission != null && !permission.isFreetier() && !permission.isPurchased());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): broadcastImageVisible
        flag 2 (0x4L): channelInfoVisible
        flag 3 (0x8L): descriptionVisible
        flag 4 (0x10L): channel
        flag 5 (0x20L): permission
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
