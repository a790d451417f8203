/*
 * Concrete cast controller binding, which mostly forwards its inputs to the included
 * mini-controller binding. Setters store a value, set a bit in mDirtyFlags under the instance lock
 * and request a rebind; the LiveData setters also register it at a local field id. onFieldChange
 * maps each id back to its dirty bit when the LiveData changes. executeBindings then passes the
 * changed inputs to the mini controller and runs that child's pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the child.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class CastControllerBindingImpl extends CastControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots; the root at index 0 includes a cast_mini_controller layout whose
        // binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"cast_mini_controller"}, new int[] {1}, new int[] {de.cyreno.android.common.R.layout.cast_mini_controller});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining views are looked up by id at indices 2, 3 and 4, matching the casts in the
        // private constructor.
        sViewsWithIds.put(de.cyreno.android.common.R.id.list, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.loadingUi, 3);
        sViewsWithIds.put(de.cyreno.android.common.R.id.miniControllerShadow, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 hasAudioTracks, 0x2 hasSubtitleTracks, 0x4 broadcast, 0x8 mini controller, 0x10
     * castDeviceName, 0x20 channel, 0x40 subtitle listener, 0x80 stop listener, 0x100 audio
     * listener, 0x200 invalidate all.
     */
    private long mDirtyFlags = -1L;

    public CastControllerBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CastControllerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Six local field ids, 0 to 5. Ids 0, 1, 2, 4 and 5 are the LiveData inputs and id 3 is
        // the mini controller, as the switch in onFieldChange expects.
        super(bindingComponent, root, 6
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (de.cyreno.android.common.ui.data.LoadingUI) bindings[3]
                , (de.cyreno.android.common.databinding.CastMiniControllerBinding) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so changes inside it can reach this binding.
        setContainedBinding(this.miniController);
        setRootTag(root);
        invalidateAll();
    }

  @Override
    public void invalidateAll () {
      synchronized(this) {
          mDirtyFlags = 0x200L;
      }
        // The child is invalidated as well, so a full rebind also rewrites the mini controller's
        // own views.
        miniController.invalidateAll();
      requestRebind();
    }

  @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, because executeBindings runs the
        // child's bindings.
        if (miniController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

  /**
   * The LiveData casts are unchecked: a LiveData of the wrong element type passes here and fails
   * only where its value is used.
   */
  @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
      boolean variableSet = true;
        if (BR.onSubtitleTrackClickListener == variableId) {
            setOnSubtitleTrackClickListener((java.lang.Runnable) variable);
        }
        else if (BR.hasAudioTracks == variableId) {
            setHasAudioTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.hasSubtitleTracks == variableId) {
            setHasSubtitleTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) variable);
        }
        else if (BR.onStopClickListener == variableId) {
            setOnStopClickListener((java.lang.Runnable) variable);
        }
        else if (BR.onAudioTrackClickListener == variableId) {
            setOnAudioTrackClickListener((java.lang.Runnable) variable);
        }
        else if (BR.castDeviceName == variableId) {
            setCastDeviceName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
    }

    @Override
    public void setOnSubtitleTrackClickListener(@Nullable final java.lang.Runnable OnSubtitleTrackClickListener)
    {
        // The listener bits 0x40, 0x80 and 0x100 have no LiveData registration, because a Runnable
        // has nothing to observe.
        this.mOnSubtitleTrackClickListener = OnSubtitleTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onSubtitleTrackClickListener);
        super.requestRebind();
    }
    @Override
    public void setHasAudioTracks(@Nullable final androidx.lifecycle.LiveData<java.lang.Boolean> HasAudioTracks)
    {
        // Registers the LiveData at local field id 0, which must match case 0 in onFieldChange;
        // passing null removes the previous registration.
        updateLiveDataRegistration(0, HasAudioTracks);
        this.mHasAudioTracks = HasAudioTracks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasAudioTracks);
        super.requestRebind();
    }
    @Override
    public void setHasSubtitleTracks(@Nullable final androidx.lifecycle.LiveData<java.lang.Boolean> HasSubtitleTracks)
    {
        updateLiveDataRegistration(1, HasSubtitleTracks);
        this.mHasSubtitleTracks = HasSubtitleTracks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSubtitleTracks);
        super.requestRebind();
    }
    @Override
    public void setBroadcast(@Nullable final androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast)
    {
        updateLiveDataRegistration(2, Broadcast);
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setOnStopClickListener(@Nullable final java.lang.Runnable OnStopClickListener)
    {
        this.mOnStopClickListener = OnStopClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onStopClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnAudioTrackClickListener(@Nullable final java.lang.Runnable OnAudioTrackClickListener)
    {
        this.mOnAudioTrackClickListener = OnAudioTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onAudioTrackClickListener);
        super.requestRebind();
    }
    @Override
    public void setCastDeviceName(@Nullable final androidx.lifecycle.LiveData<java.lang.String> CastDeviceName)
    {
        // Id 3 is skipped here because it belongs to the mini controller, so castDeviceName uses
        // id 4.
        updateLiveDataRegistration(4, CastDeviceName);
        this.mCastDeviceName = CastDeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.castDeviceName);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable final androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> Channel)
    {
        updateLiveDataRegistration(5, Channel);
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }
  /**
   * The child needs the same lifecycle owner, or it would not observe the LiveData objects
   * forwarded to it.
   */
  @Override
  public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    miniController.setLifecycleOwner(lifecycleOwner);
  }

    /**
     * Routes a change from a registered object to its handler by local field id; unknown ids
     * return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasAudioTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasSubtitleTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) object, fieldId);
            case 3 :
                return onChangeMiniController((de.cyreno.android.common.databinding.CastMiniControllerBinding) object, fieldId);
            case 4 :
                return onChangeCastDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasAudioTracks(androidx.lifecycle.LiveData<java.lang.Boolean> HasAudioTracks, int fieldId) {
        // Only a whole-object change (BR._all) marks the variable dirty; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasSubtitleTracks(androidx.lifecycle.LiveData<java.lang.Boolean> HasSubtitleTracks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBroadcast(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the included binding sets bit 0x8 and returns true, so this binding is
     * also scheduled for a rebind.
     */
    private boolean onChangeMiniController(de.cyreno.android.common.databinding.CastMiniControllerBinding MiniController, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCastDeviceName(androidx.lifecycle.LiveData<java.lang.String> CastDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannel(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> Channel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock before any value is read, so
        // changes made during this pass set their bits again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.Runnable onSubtitleTrackClickListener = mOnSubtitleTrackClickListener;
        final androidx.lifecycle.LiveData<java.lang.Boolean> hasAudioTracks = mHasAudioTracks;
        final androidx.lifecycle.LiveData<java.lang.Boolean> hasSubtitleTracks = mHasSubtitleTracks;
        final androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> broadcast = mBroadcast;
        final java.lang.Runnable onStopClickListener = mOnStopClickListener;
        final java.lang.Runnable onAudioTrackClickListener = mOnAudioTrackClickListener;
        final androidx.lifecycle.LiveData<java.lang.String> castDeviceName = mCastDeviceName;
        final androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> channel = mChannel;
        // Each mask pairs one input's bit with 0x200. Example: after setHasAudioTracks alone,
        // dirtyFlags is 0x1; 0x1 & 0x201 is non-zero, so only hasAudioTracks goes to the child,
        // while 0x1 & 0x204 = 0 leaves broadcast alone.
        long dirtyFlagsTmp= dirtyFlags & 0x240;
        long dirtyFlagsTmp2= dirtyFlags & 0x201;
        java.lang.Boolean hasAudioTracksGetValue = null;
        long dirtyFlagsTmp3= dirtyFlags & 0x202;
        java.lang.Boolean hasSubtitleTracksGetValue = null;
        long dirtyFlagsTmp4= dirtyFlags & 0x204;
        de.cyreno.android.api.models.Broadcast broadcastGetValue = null;
        long dirtyFlagsTmp5= dirtyFlags & 0x280;
        long dirtyFlagsTmp6= dirtyFlags & 0x300;
        long dirtyFlagsTmp7= dirtyFlags & 0x210;
        java.lang.String castDeviceNameGetValue = null;
        long dirtyFlagsTmp8= dirtyFlags & 0x220;
        de.cyreno.android.api.models.Channel channelGetValue = null;
        if (dirtyFlagsTmp2 != 0) {
            if (hasAudioTracks != null) {
                hasAudioTracksGetValue = hasAudioTracks.getValue();
            }
        }
        if (dirtyFlagsTmp3 != 0) {
            if (hasSubtitleTracks != null) {
                hasSubtitleTracksGetValue = hasSubtitleTracks.getValue();
            }
        }
        if (dirtyFlagsTmp4 != 0) {
            if (broadcast != null) {
                broadcastGetValue = broadcast.getValue();
            }
        }
        if (dirtyFlagsTmp7 != 0) {
            if (castDeviceName != null) {
                castDeviceNameGetValue = castDeviceName.getValue();
            }
        }
        if (dirtyFlagsTmp8 != 0) {
            if (channel != null) {
                channelGetValue = channel.getValue();
            }
        }
        // The child gets the LiveData objects themselves, not their current values, so it can
        // observe them on its own.
        if (dirtyFlagsTmp4 != 0) {
            this.miniController.setBroadcast(broadcast);
        }
        if (dirtyFlagsTmp7 != 0) {
            this.miniController.setCastDeviceName(castDeviceName);
        }
        if (dirtyFlagsTmp8 != 0) {
            this.miniController.setChannel(channel);
        }
        if (dirtyFlagsTmp2 != 0) {
            this.miniController.setHasAudioTracks(hasAudioTracks);
        }
        if (dirtyFlagsTmp3 != 0) {
            this.miniController.setHasSubtitleTracks(hasSubtitleTracks);
        }
        if (dirtyFlagsTmp6 != 0) {
            this.miniController.setOnAudioTrackClickListener(onAudioTrackClickListener);
        }
        if (dirtyFlagsTmp5 != 0) {
            // The one stop callback feeds both the child's disconnect and stop listeners, so
            // either action in the mini controller runs the same Runnable.
            this.miniController.setOnDisconnectClickListener(onStopClickListener);
            this.miniController.setOnStopClickListener(onStopClickListener);
        }
        if (dirtyFlagsTmp != 0) {
            this.miniController.setOnSubtitleTrackClickListener(onSubtitleTrackClickListener);
        }
        // Runs the child's pending bindings right after its variables are set, so the mini
        // controller updates in this same pass.
        executeBindingsOn(miniController);
    }
}
