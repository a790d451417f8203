/*
 * Binds the in-house ad layout to an IapInHouseAd and a click listener for its action button.
 * Setters set a dirty bit and request a rebind. executeBindings reads the ad's texts and its
 * channel LiveData, then updates only the views those bits cover. The channel LiveData belongs to
 * the ad, so it is registered again on each pass that reads the ad, and its changes return through
 * onFieldChange as local field 0.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IapPlanInHouseAdBindingImpl extends IapPlanInHouseAdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IapPlanInHouseAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3: the root, the title, the channel list and the choose button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IapPlanInHouseAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (de.cyreno.android.common.epg.ui.views.ChannelIconList) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnChoose.setTag(null);
        this.channelsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the ad's channel LiveData, 0x2 for the action listener, 0x4 for
                // the ad and 0x8 for full invalidation.
                mDirtyFlags = 0x8L;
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
        if (de.cyreno.android.common.BR.onActionButtonClicked == variableId) {
            setOnActionButtonClicked((android.view.View.OnClickListener) variable);
        }
        else if (de.cyreno.android.common.BR.ad == variableId) {
            setAd((de.cyreno.android.common.iap.ui.ads.IapInHouseAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnActionButtonClicked(@Nullable android.view.View.OnClickListener OnActionButtonClicked) {
        this.mOnActionButtonClicked = OnActionButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.onActionButtonClicked);
        super.requestRebind();
    }
    public void setAd(@Nullable de.cyreno.android.common.iap.ui.ads.IapInHouseAd Ad) {
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.ad);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdChannels((androidx.lifecycle.LiveData<java.util.List<de.cyreno.android.api.models.Channel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Any change of the ad's channel list reports BR._all and marks bit 0x1.
     */
    private boolean onChangeAdChannels(androidx.lifecycle.LiveData<java.util.List<de.cyreno.android.api.models.Channel>> Ad_Channels, int fieldId) {
        if (fieldId == de.cyreno.android.common.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onActionButtonClicked = mOnActionButtonClicked;
        java.lang.String adUiCalltoaction = null;
        de.cyreno.android.common.iap.ui.ads.IapInHouseAd ad = mAd;
        java.lang.String adUiText = null;
        boolean adChannelsGetValueNull = false;
        androidx.lifecycle.LiveData<java.util.List<de.cyreno.android.api.models.Channel>> adChannels = null;
        java.util.List<de.cyreno.android.api.models.Channel> adChannelsGetValue = null;
        de.cyreno.android.api.models.IapAd adIapAd = null;

        // 0xd covers channels, ad or full invalidation. Reading the ad here lets a new ad swap the
        // observed LiveData, and a channel change alone re-reads the ad's current list.
        if ((dirtyFlags & 0xdL) != 0) {



                if (ad != null) {
                    // read ad.iapAd
                    adIapAd = ad.getIapAd();
                    // read ad.channels
                    adChannels = ad.getChannels();
                }
                // Registers the current ad's channel LiveData as field 0 in place of any earlier
                // one; a null ad or a null LiveData leaves nothing observed.
                updateLiveDataRegistration(0, adChannels);


                if (adChannels != null) {
                    adChannelsGetValue = adChannels.getValue();
                }
                // read ad.channels.getValue() == null
                adChannelsGetValueNull = (adChannelsGetValue) == (null);
        }
        // 0xc covers the ad or full invalidation only, so a channel change alone does not reset
        // the texts.
        if ((dirtyFlags & 0xcL) != 0) {

                if (adIapAd != null) {
                    // read ad.iapAd.uiText
                    adUiText = adIapAd.getUiText();
                    // read ad.iapAd.uiCalltoaction
                    adUiCalltoaction = adIapAd.getUiCalltoaction();
                }
        }
        // The flag is inverted in place and from here means the list is present. Example: a null
        // list gives false and an empty list gives true, so an empty but present list still counts
        // as shown.
        if ((dirtyFlags & 0xdL) != 0) {

                // read !(ad.channels.getValue() == null)
                adChannelsGetValueNull = !adChannelsGetValueNull;
        }
        // 0xa covers a listener change or full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnChoose.setOnClickListener(onActionButtonClicked);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.btnChoose, adUiCalltoaction);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.title, adUiText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.channelsView, adChannelsGetValueNull);
            this.channelsView.setChannels(adChannelsGetValue);
        }
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
}
