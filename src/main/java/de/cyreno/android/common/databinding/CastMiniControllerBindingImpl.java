/*
 * Binds the cast mini-controller layout, whose root ViewSwitcher holds two included layouts, bound
 * through CastMiniControllerPlayingBinding and CastMiniControllerIdleBinding. Setters store each
 * variable, set its bit in mDirtyFlags and request a rebind. The five LiveData variables are also
 * registered in local field slots 0 to 4, so onFieldChange can set the same bits when their values
 * change. executeBindings takes and clears the flags, forwards each changed variable to the
 * matching included binding, and picks the visible child from whether the channel value is null.
 * It then runs the pending bindings of both included bindings, and flag 0x200 (full rebind) is
 * part of every mask it checks.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;

public class CastMiniControllerBindingImpl extends CastMiniControllerBinding {

    /**
     * Describes the two included layouts under the view at binding index 0: the playing layout
     * lands in bindings[1] and the idle layout in bindings[2], which the private constructor casts
     * in that order.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"cast_mini_controller_playing", "cast_mini_controller_idle"},
            new int[] {1, 2},
            new int[] {de.cyreno.android.common.R.layout.cast_mini_controller_playing,
                de.cyreno.android.common.R.layout.cast_mini_controller_idle});
        // Null because the only slots mapBindings fills are the root switcher and the two
        // includes, 3 in all.
        sViewsWithIds = null;
    }
    // views
    private final de.cyreno.android.common.databinding.CastMiniControllerPlayingBinding mboundView0;
    @NonNull
    private final android.widget.ViewSwitcher mboundView01;
    private final de.cyreno.android.common.databinding.CastMiniControllerIdleBinding mboundView02;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200 before any
     * binding runs. Bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public CastMiniControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots (root switcher, playing include, idle include)
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CastMiniControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable field slots, one per LiveData variable, matching the
        // ids 0 to 4 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (de.cyreno.android.common.databinding.CastMiniControllerPlayingBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.ViewSwitcher) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (de.cyreno.android.common.databinding.CastMiniControllerIdleBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Schedules the first full bind so the included bindings receive their variables and the
        // switcher gets its child index.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x200 alone already matches every mask in executeBindings, so
        // any earlier bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, because this class only pushes variables into
        // them and their own flags decide what they rebind.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any flag set or either included binding still has work;
        // the lock guards mDirtyFlags against setters on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BR id to its typed setter. An id not listed here makes the method return false,
        // and a value of the wrong type fails with ClassCastException at the cast.
        if (BR.hasAudioTracks == variableId) {
            setHasAudioTracks((LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.onDisconnectClickListener == variableId) {
            setOnDisconnectClickListener((Runnable) variable);
        }
        else if (BR.onAudioTrackClickListener == variableId) {
            setOnAudioTrackClickListener((Runnable) variable);
        }
        else if (BR.onSubtitleTrackClickListener == variableId) {
            setOnSubtitleTrackClickListener((Runnable) variable);
        }
        else if (BR.hasSubtitleTracks == variableId) {
            setHasSubtitleTracks((LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((LiveData<Broadcast>) variable);
        }
        else if (BR.onStopClickListener == variableId) {
            setOnStopClickListener((Runnable) variable);
        }
        else if (BR.castDeviceName == variableId) {
            setCastDeviceName((LiveData<java.lang.String>) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((LiveData<Channel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasAudioTracks(@Nullable LiveData<java.lang.Boolean> HasAudioTracks) {
        // Registers the LiveData under local field slot 0, the id onFieldChange switches on, so
        // later value changes set bit 0x1 again.
        updateLiveDataRegistration(0, (LiveData<?>) HasAudioTracks);
        this.mHasAudioTracks = HasAudioTracks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding itself; requestRebind then
        // schedules executeBindings to push the value into the included binding.
        notifyPropertyChanged(BR.hasAudioTracks);
        super.requestRebind();
    }
    public void setOnDisconnectClickListener(@Nullable Runnable OnDisconnectClickListener) {
        // Listener setters only store the Runnable and set their bit; a Runnable is not observed,
        // so no slot is registered.
        this.mOnDisconnectClickListener = OnDisconnectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onDisconnectClickListener);
        super.requestRebind();
    }
    public void setOnAudioTrackClickListener(@Nullable Runnable OnAudioTrackClickListener) {
        this.mOnAudioTrackClickListener = OnAudioTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onAudioTrackClickListener);
        super.requestRebind();
    }
    public void setOnSubtitleTrackClickListener(@Nullable Runnable OnSubtitleTrackClickListener) {
        this.mOnSubtitleTrackClickListener = OnSubtitleTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onSubtitleTrackClickListener);
        super.requestRebind();
    }
    public void setHasSubtitleTracks(@Nullable LiveData<java.lang.Boolean> HasSubtitleTracks) {
        // Slot 1 pairs with case 1 in onFieldChange and bit 0x2.
        updateLiveDataRegistration(1, (LiveData<?>) HasSubtitleTracks);
        this.mHasSubtitleTracks = HasSubtitleTracks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSubtitleTracks);
        super.requestRebind();
    }
    public void setBroadcast(@Nullable LiveData<Broadcast> Broadcast) {
        // Slot 2 pairs with case 2 in onFieldChange and bit 0x4.
        updateLiveDataRegistration(2, (LiveData<?>) Broadcast);
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    public void setOnStopClickListener(@Nullable Runnable OnStopClickListener) {
        this.mOnStopClickListener = OnStopClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onStopClickListener);
        super.requestRebind();
    }
    public void setCastDeviceName(@Nullable LiveData<java.lang.String> CastDeviceName) {
        // Slot 3 pairs with case 3 in onFieldChange and bit 0x8.
        updateLiveDataRegistration(3, (LiveData<?>) CastDeviceName);
        this.mCastDeviceName = CastDeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.castDeviceName);
        super.requestRebind();
    }
    public void setChannel(@Nullable LiveData<Channel> Channel) {
        // Slot 4 and bit 0x10; this bit also drives the choice of the visible switcher child.
        updateLiveDataRegistration(4, (LiveData<?>) Channel);
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so their LiveData-backed expressions observe under
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true reports a
        // change that needs a rebind, and any unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHasAudioTracks((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasSubtitleTracks((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBroadcast((LiveData<Broadcast>) object, fieldId);
            case 3 :
                return onChangeCastDeviceName((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeChannel((LiveData<Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasAudioTracks(LiveData<java.lang.Boolean> HasAudioTracks, int fieldId) {
        // Only a whole-value change (BR._all) of the LiveData counts; it sets the same bit as the
        // setter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasSubtitleTracks(LiveData<java.lang.Boolean> HasSubtitleTracks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBroadcast(LiveData<Broadcast> Broadcast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCastDeviceName(LiveData<java.lang.String> CastDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannel(LiveData<Channel> Channel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running meanwhile sets bits for
        // the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works on one consistent set of
        // variables.
        androidx.lifecycle.LiveData<java.lang.Boolean> hasAudioTracks = mHasAudioTracks;
        java.lang.Runnable onDisconnectClickListener = mOnDisconnectClickListener;
        java.lang.Runnable onAudioTrackClickListener = mOnAudioTrackClickListener;
        java.lang.Runnable onSubtitleTrackClickListener = mOnSubtitleTrackClickListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasSubtitleTracks = mHasSubtitleTracks;
        androidx.lifecycle.LiveData<Broadcast> broadcast = mBroadcast;
        java.lang.Runnable onStopClickListener = mOnStopClickListener;
        androidx.lifecycle.LiveData<java.lang.String> castDeviceName = mCastDeviceName;
        androidx.lifecycle.LiveData<Channel> channel = mChannel;

        java.lang.Boolean hasAudioTracksGetValue = null;
        int visibleChildIndex = 0;
        boolean channelNull = false;
        java.lang.String castDeviceNameGetValue = null;
        java.lang.Boolean hasSubtitleTracksGetValue = null;
        Broadcast broadcastGetValue = null;
        Channel channelGetValue = null;

        // Each mask pairs a variable's bit with 0x200, so a value is read when that variable
        // changed or after invalidateAll; a null LiveData leaves the value null.
        if ((dirtyFlags & 0x201L) != 0) {



                if (hasAudioTracks != null) {
                    // read hasAudioTracks.getValue()
                    hasAudioTracksGetValue = hasAudioTracks.getValue();
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {



                if (hasSubtitleTracks != null) {
                    // read hasSubtitleTracks.getValue()
                    hasSubtitleTracksGetValue = hasSubtitleTracks.getValue();
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {



                if (broadcast != null) {
                    // read broadcast.getValue()
                    broadcastGetValue = broadcast.getValue();
                }
        }
        if ((dirtyFlags & 0x208L) != 0) {



                if (castDeviceName != null) {
                    // read castDeviceName.getValue()
                    castDeviceNameGetValue = castDeviceName.getValue();
                }
        }
        // Example: setChannel sets 0x10, so the mask 0x210 matches. If channel.getValue() returns
        // null, channelNull is true and visibleChildIndex becomes 1; a non-null Channel gives 0. A
        // null channel LiveData also counts as a null value.
        if ((dirtyFlags & 0x210L) != 0) {



                if (channel != null) {
                    // read channel.getValue()
                    channelGetValue = channel.getValue();
                }


                // read channel.getValue() == null
                channelNull = (channelGetValue) == (null);
            if((dirtyFlags & 0x210L) != 0) {
                if(channelNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read channel.getValue() == null ? 1 : 0
                visibleChildIndex = ((channelNull) ? (1) : (0));
        }
        // The playing binding receives the LiveData objects themselves rather than their values,
        // so it can observe them on its own.
        if ((dirtyFlags & 0x204L) != 0) {

            this.mboundView0.setBroadcast(broadcast);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.mboundView0.setCastDeviceName(castDeviceName);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView0.setChannel(channel);
            // Shares a block with setChannel because both depend on bit 0x10: with no channel
            // value the switcher is given child index 1, otherwise 0.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibleChild(this.mboundView01, visibleChildIndex);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView0.setHasAudioTracks(hasAudioTracks);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.mboundView0.setHasSubtitleTracks(hasSubtitleTracks);
        }
        // 0x240 is the audio-track listener bit 0x40 plus 0x200; the other listener masks follow
        // the same pattern with 0x100, 0x80 and 0x20.
        if ((dirtyFlags & 0x240L) != 0) {

            this.mboundView0.setOnAudioTrackClickListener(onAudioTrackClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView0.setOnStopClickListener(onStopClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView0.setOnSubtitleTrackClickListener(onSubtitleTrackClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The idle binding takes only the disconnect listener; every other variable goes to
            // the playing binding.
            this.mboundView02.setOnDisconnectClickListener(onDisconnectClickListener);
        }
        // Runs the included bindings right away, so the variables just pushed into them apply in
        // this pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): hasAudioTracks
        flag 1 (0x2L): hasSubtitleTracks
        flag 2 (0x4L): broadcast
        flag 3 (0x8L): castDeviceName
        flag 4 (0x10L): channel
        flag 5 (0x20L): onDisconnectClickListener
        flag 6 (0x40L): onAudioTrackClickListener
        flag 7 (0x80L): onSubtitleTrackClickListener
        flag 8 (0x100L): onStopClickListener
        flag 9 (0x200L): null
        flag 10 (0x400L): channel.getValue() == null ? 1 : 0
        flag 11 (0x800L): channel.getValue() == null ? 1 : 0
    flag mapping end*/
}
