/*
 * Declares the binding for the ad-free session end screen. It holds six bindable variables:
 * upgrade price and name as LiveData, a no-fill flag, and three click listeners for close,
 * continue with ads and continue with purchase. It declares abstract setters that an
 * implementation applies to the layout. The static inflate methods build the binding from the
 * live_tv_ad_free_session_end layout.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.common.R;

public abstract class LiveTvAdFreeSessionEndBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LiveData<Float> mUpgradePrice;
    @Bindable
    protected boolean mIsNoFill;
    @Bindable
    protected LiveData<String> mUpgradeName;
    @Bindable
    protected View.OnClickListener mOnCloseClicked;
    @Bindable
    protected View.OnClickListener mOnContinueWithAdsClicked;
    @Bindable
    protected View.OnClickListener mOnContinueWithPurchaseClicked;

    protected LiveTvAdFreeSessionEndBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static LiveTvAdFreeSessionEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LiveTvAdFreeSessionEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container itself.
        return (LiveTvAdFreeSessionEndBinding)ViewDataBinding.<LiveTvAdFreeSessionEndBinding>inflateInternal(inflater, R.layout.live_tv_ad_free_session_end, null, false, bindingComponent);
    }

    public abstract void setUpgradePrice(@Nullable LiveData<Float> UpgradePrice);
    public abstract void setUpgradeName(@Nullable LiveData<String> UpgradeName);
    public abstract void setIsNoFill(boolean IsNoFill);
    public abstract void setOnCloseClicked(@Nullable View.OnClickListener OnCloseClicked);
    public abstract void setOnContinueWithAdsClicked(@Nullable View.OnClickListener OnContinueWithAdsClicked);
    public abstract void setOnContinueWithPurchaseClicked(@Nullable View.OnClickListener OnContinueWithPurchaseClicked);
}
