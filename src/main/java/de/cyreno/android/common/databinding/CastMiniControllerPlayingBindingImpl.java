/*
 * Binds a cast mini-controller layout to five LiveData values and three click Runnables. Setters
 * store the value, swap the LiveData observer where there is one, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views whose bits are set. LiveData changes come in through onFieldChange, which turns
 * the local field index passed to updateLiveDataRegistration into the same dirty bit. The three
 * button listeners are built once and route clicks into _internalCallbackOnClick, which reads the
 * current Runnable at click time.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

/**
 * Implements the callback Listener so the three OnClickListener instances can hand each click back
 * here, tagged with their numeric source id.
 */
public class CastMiniControllerPlayingBindingImpl extends CastMiniControllerPlayingBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives imageContainer slot 8 of the bindings array even though no expression updates it,
        // so mapBindings finds it by id and the superclass receives it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView channelImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onSubtitleTrackClickListener;
    @Nullable
    private final android.view.View.OnClickListener onStopClickListener;
    @Nullable
    private final android.view.View.OnClickListener onAudioTrackClickListener;

    public CastMiniControllerPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, cover every view cast out of the bindings array in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CastMiniControllerPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the LiveData registration indices 0 to 4 used by the
        // setters and by onFieldChange; adding an observed LiveData needs a larger count.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to locate views frees them, and setRootTag then
        // tags the root with this binding instance.
        this.broadcastImageView.setTag(null);
        this.btnAudioTracks.setTag(null);
        this.btnStop.setTag(null);
        this.btnSubtitleTracks.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelImageView = (android.widget.ImageView) bindings[2];
        this.channelImageView.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        onSubtitleTrackClickListener = new de.cyreno.android.common.generated.callback.OnClickListener(this, 3);
        onStopClickListener = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        onAudioTrackClickListener = new de.cyreno.android.common.generated.callback.OnClickListener(this, 2);
        // Marks the full-invalidation bit so the first executeBindings attaches the click
        // listeners and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings (0x101, 0x102, 0x104, 0x110, 0x100) includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a setter, a LiveData change or invalidateAll has happened
            // since the last executeBindings cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false so the caller can tell this layout has no such
        // variable; a known id with a value of the wrong type fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.hasAudioTracks == variableId) {
            setHasAudioTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.onAudioTrackClickListener == variableId) {
            setOnAudioTrackClickListener((java.lang.Runnable) variable);
        }
        else if (BR.onSubtitleTrackClickListener == variableId) {
            setOnSubtitleTrackClickListener((java.lang.Runnable) variable);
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

    public void setHasAudioTracks(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasAudioTracks) {
        // Unregisters the observer on any previous LiveData at local field 0 and observes the new
        // one, so later value changes reach onChangeHasAudioTracks; a null argument leaves nothing
        // observed.
        updateLiveDataRegistration(0, HasAudioTracks);
        this.mHasAudioTracks = HasAudioTracks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasAudioTracks);
        super.requestRebind();
    }
    public void setOnAudioTrackClickListener(@Nullable java.lang.Runnable OnAudioTrackClickListener) {
        // executeBindings reads none of the three Runnable bits, because the button listeners stay
        // fixed and fetch the Runnable only when clicked.
        this.mOnAudioTrackClickListener = OnAudioTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onAudioTrackClickListener);
        super.requestRebind();
    }
    public void setOnSubtitleTrackClickListener(@Nullable java.lang.Runnable OnSubtitleTrackClickListener) {
        this.mOnSubtitleTrackClickListener = OnSubtitleTrackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onSubtitleTrackClickListener);
        super.requestRebind();
    }
    public void setHasSubtitleTracks(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasSubtitleTracks) {
        // Local field 1 pairs with case 1 of onFieldChange and dirty bit 0x2.
        updateLiveDataRegistration(1, HasSubtitleTracks);
        this.mHasSubtitleTracks = HasSubtitleTracks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSubtitleTracks);
        super.requestRebind();
    }
    public void setBroadcast(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast) {
        // Local field 2 pairs with case 2 of onFieldChange and dirty bit 0x4, which refreshes the
        // broadcast image, progress bar and title.
        updateLiveDataRegistration(2, Broadcast);
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    public void setOnStopClickListener(@Nullable java.lang.Runnable OnStopClickListener) {
        this.mOnStopClickListener = OnStopClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onStopClickListener);
        super.requestRebind();
    }
    public void setCastDeviceName(@Nullable androidx.lifecycle.LiveData<java.lang.String> CastDeviceName) {
        this.mCastDeviceName = CastDeviceName;
    }
    public void setChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> Channel) {
        // Local field index 4 jumps to dirty bit 0x10, because index 3 and bit 0x8 belong to
        // castDeviceName.
        updateLiveDataRegistration(4, Channel);
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; any index outside 0 to 4
        // returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHasAudioTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasSubtitleTracks((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) object, fieldId);
            case 3 :
                return onChangeCastDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasAudioTracks(androidx.lifecycle.LiveData<java.lang.Boolean> HasAudioTracks, int fieldId) {
        // A LiveData change is reported with BR._all. Returning true tells the base class the
        // binding is stale and must be rebound, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHasSubtitleTracks(androidx.lifecycle.LiveData<java.lang.Boolean> HasSubtitleTracks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBroadcast(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCastDeviceName(androidx.lifecycle.LiveData<java.lang.String> CastDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChannel(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> Channel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the bits and then clearing them under the lock means that a setter running
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasAudioTracksGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasAudioTracks = mHasAudioTracks;
        java.lang.Boolean hasSubtitleTracksGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasSubtitleTracks = mHasSubtitleTracks;
        de.cyreno.android.api.models.Broadcast broadcastGetValue = null;
        java.lang.String broadcastGetFullTitle = null;
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> broadcast = mBroadcast;
        java.lang.String channelGetName = null;
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> channel = mChannel;
        java.lang.String broadcastGetBestAvailableShowImage = null;
        de.cyreno.android.api.models.Channel channelGetValue = null;
        int hasAudioTracksGetValueIntegerBtnAudioTracksAndroidViewViewVISIBLEBtnAudioTracksAndroidViewViewGONE = 0;
        int hasSubtitleTracksGetValueIntegerBtnSubtitleTracksAndroidViewViewVISIBLEBtnSubtitleTracksAndroidViewViewGONE = 0;
        java.lang.String broadcastGetValueBroadcastImageViewGetResourcesGetStringCdImageOfBroadcastGetTitle = null;
        java.lang.String channelGetValueChannelImageViewGetResourcesGetStringCdIconOfChannelGetName = null;
        java.lang.String channelGetImageLarge = null;
        java.lang.String broadcastGetTitle = null;

        // The mask 0x101 means the hasAudioTracks LiveData was swapped or changed, or the whole
        // binding was invalidated.
        if ((dirtyFlags & 0x101L) != 0) {

                if (hasAudioTracks != null) {
                    // read hasAudioTracks.getValue()
                    hasAudioTracksGetValue = hasAudioTracks.getValue();
                }

                // read safeUnbox(hasAudioTracks.getValue())
                boolean hasAudioTracksUnboxed = ViewDataBinding.safeUnbox(hasAudioTracksGetValue);
                if ((dirtyFlags & 0x101L) != 0) {
                    if (hasAudioTracksUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read hasAudioTracks.getValue() ? View.VISIBLE : View.GONE
                hasAudioTracksGetValueIntegerBtnAudioTracksAndroidViewViewVISIBLEBtnAudioTracksAndroidViewViewGONE = ((hasAudioTracksUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mask 0x102 means the subtitle LiveData was swapped or changed, or the whole binding
        // was invalidated; a null value again yields GONE.
        if ((dirtyFlags & 0x102L) != 0) {

                if (hasSubtitleTracks != null) {
                    // read hasSubtitleTracks.getValue()
                    hasSubtitleTracksGetValue = hasSubtitleTracks.getValue();
                }

                // read safeUnbox(hasSubtitleTracks.getValue())
                boolean hasSubtitleTracksUnboxed = ViewDataBinding.safeUnbox(hasSubtitleTracksGetValue);
                if ((dirtyFlags & 0x102L) != 0) {
                    if (hasSubtitleTracksUnboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read hasSubtitleTracks.getValue() ? View.VISIBLE : View.GONE
                hasSubtitleTracksGetValueIntegerBtnSubtitleTracksAndroidViewViewVISIBLEBtnSubtitleTracksAndroidViewViewGONE = ((hasSubtitleTracksUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x104L) != 0) {



                // With no LiveData or no Broadcast value, the image URL, full title and title stay
                // null, and the progress bar later receives null.
                if (broadcast != null) {
                    // read broadcast.getValue()
                    broadcastGetValue = broadcast.getValue();
                }


                if (broadcastGetValue != null) {
                    // read broadcast.getValue().getFullTitle()
                    broadcastGetFullTitle = broadcastGetValue.getFullTitle();
                    // read broadcast.getValue().getBestAvailableShowImage()
                    broadcastGetBestAvailableShowImage = broadcastGetValue.getBestAvailableShowImage();
                    // read broadcast.getValue().getTitle()
                    broadcastGetTitle = broadcastGetValue.getTitle();
                }
                // read @{@string/cd_image_of(broadcast.getValue().getTitle())}
                broadcastGetValueBroadcastImageViewGetResourcesGetStringCdImageOfBroadcastGetTitle = broadcastImageView.getResources().getString(R.string.cd_image_of, broadcastGetTitle);
        }
        if ((dirtyFlags & 0x110L) != 0) {



                // With no LiveData or no Channel value, the channel name and image URL stay null
                // before they reach the views.
                if (channel != null) {
                    // read channel.getValue()
                    channelGetValue = channel.getValue();
                }


                if (channelGetValue != null) {
                    // read channel.getValue().getName()
                    channelGetName = channelGetValue.getName();
                    // read channel.getValue().getImageLarge()
                    channelGetImageLarge = channelGetValue.getImageLarge();
                }
                // read @{@string/cd_icon_of(channel.getValue().getName())}
                channelGetValueChannelImageViewGetResourcesGetStringCdIconOfChannelGetName = channelImageView.getResources().getString(R.string.cd_icon_of, channelGetName);
        }

        // The view writes are kept apart from the value reads above, and each uses the same mask
        // as the read that produced its value.
        if ((dirtyFlags & 0x101L) != 0) {

            this.btnAudioTracks.setVisibility(hasAudioTracksGetValueIntegerBtnAudioTracksAndroidViewViewVISIBLEBtnAudioTracksAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.btnSubtitleTracks.setVisibility(hasSubtitleTracksGetValueIntegerBtnSubtitleTracksAndroidViewViewVISIBLEBtnSubtitleTracksAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.broadcastImageView, broadcastGetBestAvailableShowImage);
            // Sets the content description only when ViewDataBinding.getBuildSdkInt() is at least
            // 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.broadcastImageView.setContentDescription(broadcastGetValueBroadcastImageViewGetResourcesGetStringCdImageOfBroadcastGetTitle);
            }
            // The progress view receives the whole Broadcast object, null included, instead of a
            // single derived value.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setBroadcast(this.progressBar, broadcastGetValue);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTextAndVisibility(this.title, broadcastGetFullTitle, 0);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Unlike the broadcast image, the channel image goes through the three-argument
            // loadImage overload.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.channelImageView, channelGetImageLarge, 4);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.channelImageView.setContentDescription(channelGetValueChannelImageViewGetResourcesGetStringCdIconOfChannelGetName);
            }
        }
        // Listeners are attached only on full invalidation; they never change, because the
        // Runnables behind them are read at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnAudioTracks.setOnClickListener(onAudioTrackClickListener);
            this.btnStop.setOnClickListener(onStopClickListener);
            this.btnSubtitleTracks.setOnClickListener(onSubtitleTrackClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onStopClickListener
        java.lang.Runnable onStopClickListener = mOnStopClickListener;
        // onSubtitleTrackClickListener != null
        boolean onSubtitleTrackClickListenerJavaLangObjectNull = false;
        // onStopClickListener != null
        boolean onStopClickListenerJavaLangObjectNull = false;
        // onAudioTrackClickListener != null
        boolean onAudioTrackClickListenerJavaLangObjectNull = false;
        // onAudioTrackClickListener
        java.lang.Runnable onAudioTrackClickListener = mOnAudioTrackClickListener;
        // onSubtitleTrackClickListener
        java.lang.Runnable onSubtitleTrackClickListener = mOnSubtitleTrackClickListener;



        // sourceId is the id given when each listener was built: 1 stop, 2 audio tracks, 3
        // subtitle tracks. Each case re-reads its field and runs it only if it is non-null, so a
        // click with no Runnable set does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onStopClickListener
                onStopClickListener = mOnStopClickListener;
                // onStopClickListener != null
                onStopClickListenerJavaLangObjectNull = (onStopClickListener) != (null);


                if (onStopClickListenerJavaLangObjectNull) {



                    onStopClickListener.run();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onAudioTrackClickListener
                onAudioTrackClickListener = mOnAudioTrackClickListener;
                // onAudioTrackClickListener != null
                onAudioTrackClickListenerJavaLangObjectNull = (onAudioTrackClickListener) != (null);


                if (onAudioTrackClickListenerJavaLangObjectNull) {



                    onAudioTrackClickListener.run();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onSubtitleTrackClickListener
                onSubtitleTrackClickListener = mOnSubtitleTrackClickListener;
                // onSubtitleTrackClickListener != null
                onSubtitleTrackClickListenerJavaLangObjectNull = (onSubtitleTrackClickListener) != (null);


                if (onSubtitleTrackClickListenerJavaLangObjectNull) {



                    onSubtitleTrackClickListener.run();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasAudioTracks
        flag 1 (0x2L): hasSubtitleTracks
        flag 2 (0x4L): broadcast
        flag 3 (0x8L): castDeviceName
        flag 4 (0x10L): channel
        flag 5 (0x20L): onAudioTrackClickListener
        flag 6 (0x40L): onSubtitleTrackClickListener
        flag 7 (0x80L): onStopClickListener
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
