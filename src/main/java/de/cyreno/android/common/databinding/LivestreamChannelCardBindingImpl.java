/*
 * Binds a live-stream channel card to a Channel, a LiveData holding the current Broadcast, a
 * shortcut-supported flag and three click callbacks. Each setter stores its value, ORs its bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the view groups whose bits are set. The 0x40 bit, set by
 * invalidateAll, also wires the three click listeners, which report back through
 * _internalCallbackOnClick with source ids 1 to 3 and read the current fields at click time. Value
 * changes inside the Broadcast LiveData arrive through observable slot 0 and onFieldChange.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

/**
 * Implements the click-callback Listener so the three OnClickListener instances built in the
 * constructor can route every click back here, tagged with their source id.
 */
public class LivestreamChannelCardBindingImpl extends LivestreamChannelCardBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // progressGuide has no binding expression, so it is registered by id; mapBindings then
        // places it at slot 11, which the constructor casts to Barrier.
        sViewsWithIds.put(R.id.progressGuide, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon mboundView3;
    @NonNull
    private final de.cyreno.android.common.livetv.ui.views.LiveStreamBadge mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public LivestreamChannelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 12-slot array, indices 0 to 11, matching every index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LivestreamChannelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for the Broadcast
        // LiveData in setBroadcast and onFieldChange.
        super(bindingComponent, root, 1
            , (de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (de.cyreno.android.common.livetv.ui.views.BroadcastProgressView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free for other use once the views are located.
        this.addToHomeScreen.setTag(null);
        this.broadcastImage.setTag(null);
        this.broadcastProgress.setTag(null);
        this.broadcastTitle.setTag(null);
        this.channelImage.setTag(null);
        this.channelName.setTag(null);
        this.descriptionContainer.setTag(null);
        this.headerImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 3);
        // Source ids choose the branch in _internalCallbackOnClick: 1 (header image) calls the
        // channel callback, 2 (add-to-home-screen) the shortcut callback, 3 (description
        // container) the broadcast callback, as wired in executeBindings.
        mCallback11 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        mCallback12 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 2);
        // Marks bit 0x40 so the first executeBindings wires the listeners and also fills every
        // view group, since the masks 0x42, 0x41 and 0x60 all include 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 alone already selects every block of
                // executeBindings, and it replaces the all-ones starting value of the field.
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
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id stores nothing and returns false. A value of the
        // wrong type throws ClassCastException, and a null for isShortcutSupported throws
        // NullPointerException when it is unboxed to boolean.
        if (BR.isShortcutSupported == variableId) {
            setIsShortcutSupported((boolean) variable);
        }
        else if (BR.onChannelClickListener == variableId) {
            setOnChannelClickListener((java8.util.function.Consumer<de.cyreno.android.api.models.Channel>) variable);
        }
        else if (BR.onBroadcastClickListener == variableId) {
            setOnBroadcastClickListener((java8.util.function.BiConsumer<de.cyreno.android.api.models.Channel, de.cyreno.android.api.models.Broadcast>) variable);
        }
        else if (BR.broadcast == variableId) {
            setBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) variable);
        }
        else if (BR.onShortcutClickListener == variableId) {
            setOnShortcutClickListener((java8.util.function.Consumer<de.cyreno.android.api.models.Channel>) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShortcutSupported(boolean IsShortcutSupported) {
        this.mIsShortcutSupported = IsShortcutSupported;
        synchronized(this) {
            // Bit 0x2 selects the visibility block (mask 0x42) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShortcutSupported);
        super.requestRebind();
    }
    @Override
    public void setOnChannelClickListener(@Nullable java8.util.function.Consumer<de.cyreno.android.api.models.Channel> OnChannelClickListener) {
        this.mOnChannelClickListener = OnChannelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onChannelClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnBroadcastClickListener(@Nullable java8.util.function.BiConsumer<de.cyreno.android.api.models.Channel, de.cyreno.android.api.models.Broadcast> OnBroadcastClickListener) {
        this.mOnBroadcastClickListener = OnBroadcastClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBroadcastClickListener);
        super.requestRebind();
    }
    @Override
    public void setBroadcast(@Nullable androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast) {
        // Moves observable slot 0 from any previous LiveData to this one (or to none when null),
        // so later value changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, Broadcast);
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setOnShortcutClickListener(@Nullable java8.util.function.Consumer<de.cyreno.android.api.models.Channel> OnShortcutClickListener) {
        this.mOnShortcutClickListener = OnShortcutClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onShortcutClickListener);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Bit 0x20 selects the channel block (mask 0x60), which refreshes the name, the
            // channel image and the three custom views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists because the local field count is 1, so any other id returns false and
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeBroadcast((androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBroadcast(androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> Broadcast, int fieldId) {
        // LiveData changes are reported with BR._all; this sets the broadcast bit 0x1, and
        // returning true tells the base class to schedule a rebind.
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
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShortcutSupported = mIsShortcutSupported;
        androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> broadcast = mBroadcast;
        java.lang.String broadcastFullTitle = null;
        de.cyreno.android.api.models.Broadcast broadcastValue = null;
        int bindingIsShortcutSupportedViewVISIBLEViewGONE = 0;
        java.lang.String channelName = null;
        java.lang.String channelImageLarge = null;
        java.lang.String broadcastBestAvailableShowImage = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String channelImageColoredLight = null;

        // 0x42 is the shortcut bit 0x2 plus the full-invalidate bit 0x40. For example, after only
        // setChannel the flags are 0x20, so this block and the 0x41 block are skipped and only the
        // 0x60 work runs.
        if ((dirtyFlags & 0x42L) != 0) {



                if (isShortcutSupported) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }


                // read isShortcutSupported ? View.VISIBLE : View.GONE
                bindingIsShortcutSupportedViewVISIBLEViewGONE = ((isShortcutSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a broadcast change (0x1) or a full invalidate. A null LiveData or a null value
        // leaves the title, the image and broadcastValue null, and these nulls are still passed to
        // the views below.
        if ((dirtyFlags & 0x41L) != 0) {



                    // read Broadcast.getValue()
                    broadcastValue = broadcast != null ? broadcast.getValue() : null;


                if (broadcastValue != null) {
                    // read Broadcast.getValue().getFullTitle()
                    broadcastFullTitle = broadcastValue.getFullTitle();
                    // read Broadcast.getValue().getBestAvailableShowImage()
                    broadcastBestAvailableShowImage = broadcastValue.getBestAvailableShowImage();
                }
        }
        // 0x60 is the channel bit 0x20 plus 0x40; a null channel leaves the name and both image
        // URLs null.
        if ((dirtyFlags & 0x60L) != 0) {



                if (channel != null) {
                    // read channel.getName()
                    channelName = channel.getName();
                    // read channel.getImageLarge()
                    channelImageLarge = channel.getImageLarge();
                    // read channel.getImageColoredLight()
                    channelImageColoredLight = channel.getImageColoredLight();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Wired only on a full invalidate because the callbacks are final and read mChannel,
            // mBroadcast and the listener fields when clicked, so later setter calls need no
            // rewiring.
            this.addToHomeScreen.setOnClickListener(mCallback12);
            this.descriptionContainer.setOnClickListener(mCallback13);
            this.headerImage.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.addToHomeScreen.setChannel(channel);
            // The channel image receives both the colored-light URL and the large URL, plus
            // colorPrimaryDark resolved through the view.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, androidx.databinding.ViewDataBinding.getColorFromResource(this.channelImage, R.color.colorPrimaryDark), 2);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.channelName, channelName);
            this.mboundView3.setChannel(channel);
            this.mboundView9.setChannel(channel);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // true gives View.VISIBLE and false gives View.GONE; the value is computed in the 0x42
            // block above under the same mask.
            de.cyreno.android.common.livetv.ui.views.LiveStreamFeatureFrameLayout.setMasterVisibility(this.addToHomeScreen, bindingIsShortcutSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.broadcastImage, broadcastBestAvailableShowImage);
            // The same broadcastValue, which may be null, feeds the progress view here and the
            // play icon two lines below.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setBroadcast(this.broadcastProgress, broadcastValue);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.broadcastTitle, broadcastFullTitle);
            this.mboundView3.setBroadcast(broadcastValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first, so the null check and the call use the
        // same references. Any sourceId outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onChannelClickListener != null
                boolean onChannelClickListenerJavaLangObjectNull = false;
                // onChannelClickListener
                java8.util.function.Consumer<de.cyreno.android.api.models.Channel> onChannelClickListener = mOnChannelClickListener;
                // channel
                de.cyreno.android.api.models.Channel channel = mChannel;



                onChannelClickListenerJavaLangObjectNull = (onChannelClickListener) != (null);
                if (onChannelClickListenerJavaLangObjectNull) {


                    // Only the listener is null-checked; the channel is passed as is and may be
                    // null.
                    onChannelClickListener.accept(channel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onShortcutClickListener != null
                boolean onShortcutClickListenerJavaLangObjectNull = false;
                // onShortcutClickListener
                java8.util.function.Consumer<de.cyreno.android.api.models.Channel> onShortcutClickListener = mOnShortcutClickListener;
                // channel
                de.cyreno.android.api.models.Channel channel = mChannel;



                onShortcutClickListenerJavaLangObjectNull = (onShortcutClickListener) != (null);
                if (onShortcutClickListenerJavaLangObjectNull) {


                    onShortcutClickListener.accept(channel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Broadcast
                androidx.lifecycle.LiveData<de.cyreno.android.api.models.Broadcast> broadcast = mBroadcast;
                // onBroadcastClickListener != null
                boolean onBroadcastClickListenerJavaLangObjectNull = false;
                // channel
                de.cyreno.android.api.models.Channel channel = mChannel;
                // onBroadcastClickListener
                java8.util.function.BiConsumer<de.cyreno.android.api.models.Channel, de.cyreno.android.api.models.Broadcast> onBroadcastClickListener = mOnBroadcastClickListener;


                // onBroadcastClickListener != null && Broadcast != null
                boolean onBroadcastClickListenerJavaLangObjectNullBroadcastJavaLangObjectNull = false;

                onBroadcastClickListenerJavaLangObjectNull = (onBroadcastClickListener) != (null);
                // Needs both a listener and a non-null LiveData; the Broadcast value itself is
                // read at click time and may be null.
                onBroadcastClickListenerJavaLangObjectNullBroadcastJavaLangObjectNull = (onBroadcastClickListenerJavaLangObjectNull) && ((broadcast) != (null));
                if (onBroadcastClickListenerJavaLangObjectNullBroadcastJavaLangObjectNull) {


                    onBroadcastClickListener.accept(channel, broadcast.getValue());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): isShortcutSupported
        flag 2 (0x4L): onChannelClickListener
        flag 3 (0x8L): onBroadcastClickListener
        flag 4 (0x10L): onShortcutClickListener
        flag 5 (0x20L): channel
        flag 6 (0x40L): null
        flag 7 (0x80L): isShortcutSupported ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isShortcutSupported ? View.VISIBLE : View.GONE
    flag mapping end*/
}
