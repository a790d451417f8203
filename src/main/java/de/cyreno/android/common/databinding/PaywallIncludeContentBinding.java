/*
 * Declares the binding type for a paywall content layout. It holds two final references to
 * included section bindings and eight bindable variables, and leaves every setter abstract for the
 * implementing binding.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class PaywallIncludeContentBinding extends ViewDataBinding {
    /**
     * Binding of the included section for continuing without a purchase; assigned once in the
     * constructor.
     */
    @NonNull
    public final PaywallContinueWithoutPurchaseBinding sectionAds;
    /**
     * Binding of the included purchase section; assigned once in the constructor.
     */
    @NonNull
    public final PaywallContinueWithPurchaseBinding sectionPurchases;

    @Bindable
    protected View.OnClickListener mOnContinueWithPurchaseClicked;
    @Bindable
    protected View.OnClickListener mOnContinueWithAdsClicked;
    @Bindable
    protected LiveData<Boolean> mHasPurchasableProducts;
    @Bindable
    protected LiveData<String> mUserError;
    @Bindable
    protected View.OnClickListener mOnContinueWithTestModeClicked;
    @Bindable
    protected LiveData<Boolean> mConsentActionPending;
    @Bindable
    protected LiveData<Float> mPrice;
    @Bindable
    protected LiveData<Boolean> mTestModeAvailable;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses. Both
     * section bindings must already exist when this constructor runs.
     */
    protected PaywallIncludeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PaywallContinueWithoutPurchaseBinding sectionAds,
            PaywallContinueWithPurchaseBinding sectionPurchases) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionAds = sectionAds;
        this.sectionPurchases = sectionPurchases;
    }
    public abstract void setOnContinueWithPurchaseClicked(@Nullable View.OnClickListener OnContinueWithPurchaseClicked);

    public abstract void setOnContinueWithAdsClicked(@Nullable View.OnClickListener OnContinueWithAdsClicked);

    public abstract void setHasPurchasableProducts(@Nullable LiveData<Boolean> HasPurchasableProducts);

    public abstract void setUserError(@Nullable LiveData<String> UserError);

    public abstract void setOnContinueWithTestModeClicked(@Nullable View.OnClickListener OnContinueWithTestModeClicked);

    public abstract void setConsentActionPending(@Nullable LiveData<Boolean> ConsentActionPending);

    public abstract void setPrice(@Nullable LiveData<Float> Price);

    public abstract void setTestModeAvailable(@Nullable LiveData<Boolean> TestModeAvailable);
}
