/*
 * Binds one cast-controller list row to four inputs (a live-TV channel, the channel now being
 * cast, the cast device name and the current broadcast) and passes row clicks to a
 * channel-selection consumer. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed. The three LiveData inputs use observer slots
 * 0 to 2, while the channel and the listener are plain fields read at bind or click time.
 * Comparing the row's channel with the casting channel controls the device label, the cast icon
 * and the progress bar colour.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

/**
 * Serves as the Listener for the click callback built in the constructor, so a row click reaches
 * _internalCallbackOnClick.
 */
public class CastControllerItemBindingImpl extends CastControllerItemBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // channelIcon is the only view looked up by id. It is stored at slot 8 of the nine-slot
        // bindings array, which the private constructor passes to the superclass as a CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channelIcon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final de.cyreno.android.common.cast.views.CastChannelPlayIcon mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public CastControllerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of nine views (indices 0 to 8). The private constructor then
        // reads each view from it by a fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CastControllerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots, one each for the registrations 0, 1 and 2 made by
        // setBroadcast, setCastDeviceName and setCastingChannel.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that each view carried so mapBindings could find it, leaving the tag free
        // once the view is held in a field.
        this.castDevice.setTag(null);
        this.castIcon.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.cyreno.android.common.cast.views.CastChannelPlayIcon) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings refresh every view and attach the click listener,
        // because the field's starting value is replaced here by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR is enough here: 0x20 is part of every mask tested in
                // executeBindings, so this bit alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A change to only the listener (0x8) also counts as pending, even though
            // executeBindings updates no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each known BR id to its typed setter. A value of the wrong class throws
        // ClassCastException at the cast.
        if (BR.onChannelSelectedListener == variableId) {
            setOnChannelSelectedListener((java8.util.function.Consumer<de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel>) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) variable);
        }
        else if (BR.castDeviceName == variableId) {
            setCastDeviceName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.castingChannel == variableId) {
            setCastingChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel) variable);
        }
        else {
            // Unknown ids leave all state untouched, and false tells the caller that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnChannelSelectedListener(@Nullable java8.util.function.Consumer<de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel> OnChannelSelectedListener) {
        // No observer registration is needed, because _internalCallbackOnClick reads this field
        // when the click happens. Bit 0x8 is in no mask used by executeBindings.
        this.mOnChannelSelectedListener = OnChannelSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onChannelSelectedListener);
        super.requestRebind();
    }
    @Override
    public void setBroadcast(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast) {
        // Moves observer slot 0 to the new LiveData, so later value changes arrive as
        // onFieldChange with localFieldId 0. A null argument leaves slot 0 unobserved.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) Broadcast);
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setCastDeviceName(@Nullable androidx.lifecycle.LiveData<java.lang.String> CastDeviceName) {
        // Slot 1. Changes arrive through onChangeCastDeviceName and set 0x2.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<java.lang.String>) CastDeviceName);
        this.mCastDeviceName = CastDeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.castDeviceName);
        super.requestRebind();
    }
    @Override
    public void setCastingChannel(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> CastingChannel) {
        // Slot 2. Changes arrive through onChangeCastingChannel and set 0x4.
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) CastingChannel);
        this.mCastingChannel = CastingChannel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.castingChannel);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel Channel) {
        // The channel is not observed. Changes inside the object are only seen once setChannel is
        // called again or another input triggers a rebind.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) object, fieldId);
            case 1 :
                return onChangeCastDeviceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCastingChannel((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBroadcast(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast, int fieldId) {
        // A LiveData value change is reported with BR._all. Other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCastDeviceName(androidx.lifecycle.LiveData<java.lang.String> CastDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCastingChannel(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> CastingChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and resets them in one locked step. A setter that runs while binding is
        // in progress then sets fresh bits for the next pass, and no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> broadcast = mBroadcast;
        de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel channel = mChannel;
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Channel> castingChannel = mCastingChannel;
        androidx.lifecycle.LiveData<java.lang.String> castDeviceName = mCastDeviceName;
        java.lang.String broadcastGetFullTitle = null;
        java.lang.String channelGetName = null;
        de.cyreno.android.api.models.Channel castingChannelGetValue = null;
        java.lang.CharSequence channel_cd = null;
        boolean castDeviceNameEmpty = false;
        java.lang.String broadcastGetBestAvailableShowImage = null;
        java.lang.String broadcastGetTitle = null;
        java.lang.String castDeviceNameGetValue = null;
        boolean ChannelEqualsCastingChannel = false;
        de.cyreno.android.api.models.Broadcast broadcastGetValue = null;
        de.cyreno.android.api.models.Channel channelGetChannel = null;
        int ChannelEqualsCastingChannelViewVISIBLEViewGONE = 0;
        int ChannelEqualsCastingChannelViewINVISIBLEViewGONE = 0;
        java.lang.CharSequence broadcast_image_of_cd = null;
        java.lang.String channelGetImageLarge = null;

        // 0x3f covers the five input bits plus the full-refresh bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x21 means the broadcast changed or a full refresh is due. A null LiveData or a null
            // value leaves title, image and full title null, and the description is still
            // formatted with that null title.
            if ((dirtyFlags & 0x21L) != 0) {
                    // read broadcast.getValue()
                    broadcastGetValue = (broadcast != null) ? broadcast.getValue() : null;

                    if(broadcastGetValue != null) {
                        // read broadcast.getValue().getFullTitle()
                        broadcastGetFullTitle = broadcastGetValue.getFullTitle();
                        // read broadcast.getValue().getBestAvailableShowImage()
                        broadcastGetBestAvailableShowImage = broadcastGetValue.getBestAvailableShowImage();
                        // read broadcast.getValue().getTitle()
                        broadcastGetTitle = broadcastGetValue.getTitle();
                    }

                    // read view.resources.getString(R.string.cd_image_of, broadcast.getValue().getTitle())
                    broadcast_image_of_cd = ((imageContainer.getResources().getString(R.string.cd_image_of, broadcastGetTitle)));
            }

            // 0x36 means castDeviceName (0x2), castingChannel (0x4), channel (0x10) or a full
            // refresh. All three values are read together because the label, the icon and the
            // progress colour depend on the channel match. For example, setChannel alone sets
            // 0x10, which passes 0x36, 0x34 and 0x30 but not 0x21 or 0x20.
            if ((dirtyFlags & 0x36L) != 0) {

                    // read castDeviceName.getValue()
                    castDeviceNameGetValue = (castDeviceName != null) ? castDeviceName.getValue() : null;
                    // read castingChannel.getValue()
                    castingChannelGetValue = (castingChannel != null) ? castingChannel.getValue() : null;
                    // read channel.getChannel()
                    channelGetChannel = (channel != null) ? channel.getChannel() : null;

                // Image and icon description depend only on the channel, so a change to only the
                // device name or the casting channel skips these reads.
                if((dirtyFlags & 0x30L) != 0) {

                    if (channelGetChannel != null) {
                        // read channel.getChannel().getImageLarge()
                        channelGetImageLarge = channelGetChannel.getImageLarge();
                        // read channel.getChannel().getName()
                        channelGetName = channelGetChannel.getName();
                    }

                    // read view.resources.getString(R.string.cd_icon_of, channel.getChannel().getName())
                    channel_cd = ((mboundView7.getResources().getString(R.string.cd_icon_of, channelGetName)));
                }


                // read TextUtils.isEmpty(castDeviceName.getValue())
                castDeviceNameEmpty = android.text.TextUtils.isEmpty(castDeviceNameGetValue);
                // Selects which label string to load below. A null or empty name sets 0x200
                // (cast_on_unknown), and a name such as "TV" sets 0x100 (cast_on_device formatted
                // with "TV").
                if((dirtyFlags & 0x36L) != 0) {
                    if(castDeviceNameEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read channel.getChannel().equals(castingChannel.getValue())
                    ChannelEqualsCastingChannel = (channelGetChannel != null) ? channelGetChannel.equals(castingChannelGetValue) : false;
                if((dirtyFlags & 0x34L) != 0) {
                    if(ChannelEqualsCastingChannel) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x36L) != 0) {
                    if(ChannelEqualsCastingChannel) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read channel.getChannel().equals(castingChannel.getValue()) ? View.VISIBLE : View.GONE
                    ChannelEqualsCastingChannelViewVISIBLEViewGONE = ((ChannelEqualsCastingChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read channel.getChannel().equals(castingChannel.getValue()) ? View.VISIBLE : View.INVISIBLE
                    ChannelEqualsCastingChannelViewINVISIBLEViewGONE = ((ChannelEqualsCastingChannel) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        java.lang.String castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject = null;
        java.lang.String castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject1 = null;

        // Only the string selected by the bit above is loaded from resources.
        if ((dirtyFlags & 0x200L) != 0) {
                // read view.resources.getString(R.string.cast_on_unknown)
                castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject = ((castDevice.getResources().getString(R.string.cast_on_unknown)));
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read view.resources.getString(R.string.cast_on_device, castDeviceName.getValue())
                castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject1 = ((castDevice.getResources().getString(R.string.cast_on_device, castDeviceNameGetValue)));
        }

        // Collapses the two candidates into the first variable, which is the one passed to
        // setTextAndVisibility.
        if ((dirtyFlags & 0x36L) != 0) {
                // read TextUtils.isEmpty(castDeviceName.getValue()) ? view.resources.getString(R.string.cast_on_unknown) : view.resources.getString(R.string.cast_on_device, castDeviceName.getValue())
                castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject = ((castDeviceNameEmpty) ? (castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject) : (castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject1));
        }
        // batch finished
        if ((dirtyFlags & 0x36L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTextAndVisibility(this.castDevice, castDeviceCastDeviceNameEmptyCastOnDeviceViewGetResourcesGetStringCastDeviceNameGetValueCastOnUnknownInternalFakeSpyObject, ChannelEqualsCastingChannelViewINVISIBLEViewGONE);
        }
        // 0x34 leaves out the device-name bit, since icon visibility and progress colour depend
        // only on whether the channel matches. A mismatch, including a null channel, hides the
        // icon with GONE and passes false for the colour.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.castIcon.setVisibility(ChannelEqualsCastingChannelViewVISIBLEViewGONE);
            de.cyreno.android.common.livetv.ui.views.BroadcastProgressView.bindUsePrimaryColor(this.progressBar, androidx.databinding.ViewDataBinding.safeUnbox(ChannelEqualsCastingChannel));
        }
        // Runs only when the channel changes or on a full refresh. channelGetChannel and
        // channelGetImageLarge are null when the row has no channel.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 4

            this.mboundView2.setChannel(channelGetChannel);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView7, channelGetImageLarge, 4);
            // setContentDescription exists only from API level 4, so older builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.mboundView7.setContentDescription(channel_cd);
            }
        }
        // All views fed by the broadcast update together, using the values read under mask 0x21.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.imageContainer.setContentDescription(broadcast_image_of_cd);
            }
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.imageContainer, broadcastGetBestAvailableShowImage);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setBroadcast(this.progressBar, broadcastGetValue);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.title, broadcastGetFullTitle);
        }
        // The click listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback. Fields are copied
     * into locals so that a setter running during the click cannot change them halfway.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onChannelSelectedListener
        java8.util.function.Consumer<de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel> onChannelSelectedListener = mOnChannelSelectedListener;
        // channel
        de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel channel = mChannel;
        // onChannelSelectedListener != null
        boolean onChannelSelectedListenerJavaLangObjectNull = false;



        // With no listener set, the click does nothing. A null channel is passed to the listener
        // unchanged.
        onChannelSelectedListenerJavaLangObjectNull = (onChannelSelectedListener) != (null);
        if (onChannelSelectedListenerJavaLangObjectNull) {


                onChannelSelectedListener.accept(channel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): castDeviceName
        flag 2 (0x3L): castingChannel
        flag 3 (0x8L): onChannelSelectedListener
        flag 4 (0x10L): channel
        flag 5 (0x20L): null
        flag 6 (0x40L): ChannelEqualsCastingChannel ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ChannelEqualsCastingChannel ? View.VISIBLE : View.GONE
        flag 8 (0x100L): TextUtils.isEmpty(castDeviceName.getValue()) ? view.resources.getString(R.string.cast_on_unknown) : view.resources.getString(R.string.cast_on_device, castDeviceName.getValue())
        flag 9 (0x200L): TextUtils.isEmpty(castDeviceName.getValue()) ? view.resources.getString(R.string.cast_on_unknown) : view.resources.getString(R.string.cast_on_device, castDeviceName.getValue())
        flag 10 (0x400L): ChannelEqualsCastingChannel ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): ChannelEqualsCastingChannel ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
