/*
 * Declares the bindable inputs of the consent agreement layout and how to inflate it.
 * LiveTvConsentAgreementBindingImpl implements the setters, observes the three LiveData fields and
 * renders them.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

public abstract class LiveTvConsentAgreementBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mOnContinueWithPurchaseClicked;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Float> mUpgradePrice;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mConsentDialogLoading;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.String> mConsentError;
    @Bindable
    protected android.view.View.OnClickListener mOnContinueWithAdsClicked;

    protected LiveTvConsentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked);
    public abstract void setUpgradePrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> UpgradePrice);
    public abstract void setConsentDialogLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ConsentDialogLoading);
    public abstract void setConsentError(@Nullable androidx.lifecycle.LiveData<java.lang.String> ConsentError);
    public abstract void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked);
    @NonNull
    public static LiveTvConsentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default DataBindingComponent DataBindingUtil holds, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LiveTvConsentAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must place getRoot() in
        // a container itself. The result is cast to this abstract type.
        return (LiveTvConsentAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_tv_consent_agreement, null, false, component);
    }
}
