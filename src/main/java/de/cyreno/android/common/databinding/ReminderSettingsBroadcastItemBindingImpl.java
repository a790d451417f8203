/*
 * Fills a reminder row from a Broadcast, a Channel, an EpgUtils and a click listener. It sets the
 * show image, a date text, the start time as hours and minutes, the full title, the channel name
 * and the root's click listener. Each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings then updates only the views whose inputs changed. No LiveData or
 * observable is registered, so the views change only through these setters or invalidateAll.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;

public class ReminderSettingsBroadcastItemBindingImpl extends ReminderSettingsBroadcastItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The remove button has an id and lands in slot 6. Slots 0 to 5 hold the root and the five
        // content views, which mapBindings finds without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRemove, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ReminderSettingsBroadcastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReminderSettingsBroadcastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: nothing is watched for changes, which is why onFieldChange
        // has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x15, 0x11, 0x12, 0x18) contains 0x10, so
                // this bit refreshes all views in one pass.
                mDirtyFlags = 0x10L;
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

    /**
     * An unknown variable id returns false and leaves all state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.cyreno.android.common.BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else if (de.cyreno.android.common.BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (de.cyreno.android.common.BR.utils == variableId) {
            setUtils((de.cyreno.android.common.epg.ui.EpgUtils) variable);
        }
        else if (de.cyreno.android.common.BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.broadcast);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable de.cyreno.android.common.epg.ui.EpgUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.utils);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String broadcastBestAvailableShowImage = null;
        java.lang.String broadcastFullTitle = null;
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        org.joda.time.DateTime broadcastStarttime = null;
        de.cyreno.android.common.epg.ui.EpgUtils utils = mUtils;
        java.lang.String utilsGetEpgDateTextBroadcastStarttime = null;
        java.lang.String channelName = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        // 0x15 covers broadcast (0x1), utils (0x4) and the catch-all bit, because the date text
        // needs both the start time and utils. Example: after setUtils alone the flags are 0x4, so
        // only this block and the date text write run. The start time read here also feeds the
        // time view; 0x11 is a subset of 0x15, so it is always loaded whenever those writes run.
        if ((dirtyFlags & 0x15L) != 0) {





                if (broadcast != null) {
                    // read broadcast.getStarttime()
                    broadcastStarttime = broadcast.getStarttime();
                }


                if (utils != null) {
                    // read utils.getEpgDateText(broadcast.starttime)
                    utilsGetEpgDateTextBroadcastStarttime = utils.getEpgDateText(broadcastStarttime);
                }
        }
        // Image and title depend only on the broadcast. A null broadcast leaves both null, and
        // they are written as null below.
        if ((dirtyFlags & 0x11L) != 0) {



                if (broadcast != null) {
                    // read broadcast.getBestAvailableShowImage()
                    broadcastBestAvailableShowImage = broadcast.getBestAvailableShowImage();
                    // read broadcast.getFullTitle()
                    broadcastFullTitle = broadcast.getFullTitle();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (clickHandler != null) {
                // One wrapper is created on first use and then reused. setValue swaps its target
                // and returns null for a null handler, so the root ends up with no listener rather
                // than a wrapper with nothing to call.
                if (this.mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    this.mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickHandlerOnClickListener = this.mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
            // Runs whenever the handler bit is set, even for a null handler, so clearing the
            // handler also clears the root's listener.
            this.mboundView0.setOnClickListener(clickHandlerOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (channel != null) {
                    // read channel.getName()
                    channelName = channel.getName();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, broadcastBestAvailableShowImage);
            // The time view gets the start time with the pattern "HH:mm". It shares the 0x11
            // condition with the image and title, although its value was read in the 0x15 block.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTimeFormat(this.mboundView3, broadcastStarttime, "HH:mm");
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView4, broadcastFullTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, utilsGetEpgDateTextBroadcastStarttime);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only setChannel or invalidateAll refreshes the channel name.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView5, channelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener this wrapper forwards clicks to; each setValue call replaces it.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this wrapper for a non-null value and null otherwise. The caller can therefore
         * install or remove the root listener in one expression.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings resets the root's listener after every setValue, so the wrapper is
            // attached only while value is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcast
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): utils
        flag 3 (0x8L): channel
        flag 4 (0x10L): null
    flag mapping end*/
}
