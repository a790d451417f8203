/*
 * Binds a six-view consent layout to two click listeners and three LiveData values: an error text,
 * an upgrade price and a loading flag. Setters store the value, register LiveData under local ids
 * 0 to 2, set one dirty bit and request a rebind; LiveData changes return through onFieldChange
 * and set the same bits. executeBindings takes and clears the flags atomically, then updates only
 * the views tied to changed bits. In it, the loading flag picks the ViewSwitcher child and enables
 * the ads button, and the price picks between two upgrade strings.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class LiveTvConsentAgreementBindingImpl extends LiveTvConsentAgreementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ViewSwitcher mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    public LiveTvConsentAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveTvConsentAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: consentError (0), upgradePrice (1) and consentDialogLoading
        // (2).
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ViewSwitcher) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, and every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x20L;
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
        // An unknown id returns false and changes nothing; a value of the wrong type fails at the
        // cast.
        if (BR.consentError == variableId) {
            setConsentError((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.onContinueWithPurchaseClicked == variableId) {
            setOnContinueWithPurchaseClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onContinueWithAdsClicked == variableId) {
            setOnContinueWithAdsClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.upgradePrice == variableId) {
            setUpgradePrice((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        }
        else if (BR.consentDialogLoading == variableId) {
            setConsentDialogLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConsentError(@Nullable androidx.lifecycle.LiveData<java.lang.String> ConsentError) {
        // Re-points the id 0 observer to the new LiveData, so later error changes set bit 0x1
        // through onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) ConsentError);
        this.mConsentError = ConsentError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.consentError);
        super.requestRebind();
    }
    public void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked) {
        this.mOnContinueWithPurchaseClicked = OnContinueWithPurchaseClicked;
        synchronized(this) {
            // Bit 0x8 only rebinds the purchase listener on view 5 (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onContinueWithPurchaseClicked);
        super.requestRebind();
    }
    public void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked) {
        this.mOnContinueWithAdsClicked = OnContinueWithAdsClicked;
        synchronized(this) {
            // Bit 0x10 only rebinds the ads listener on view 2 (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onContinueWithAdsClicked);
        super.requestRebind();
    }
    public void setUpgradePrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> UpgradePrice) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) UpgradePrice);
        this.mUpgradePrice = UpgradePrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.upgradePrice);
        super.requestRebind();
    }
    public void setConsentDialogLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ConsentDialogLoading) {
        // A change under id 2 re-evaluates the switcher child and the ads button's enabled state
        // (mask 0x24).
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) ConsentDialogLoading);
        this.mConsentDialogLoading = ConsentDialogLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.consentDialogLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids mirror the registration calls in the setters; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConsentError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUpgradePrice((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeConsentDialogLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsentError(androidx.lifecycle.LiveData<java.lang.String> ConsentError, int fieldId) {
        // Only BR._all notifications count. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgradePrice(androidx.lifecycle.LiveData<java.lang.Float> UpgradePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsentDialogLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ConsentDialogLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setter's bit survives into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> consentError = mConsentError;
        android.view.View.OnClickListener onContinueWithPurchaseClicked = mOnContinueWithPurchaseClicked;
        android.view.View.OnClickListener onContinueWithAdsClicked = mOnContinueWithAdsClicked;
        java.lang.Float upgradePriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> upgradePrice = mUpgradePrice;
        java.lang.String consentErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> consentDialogLoading = mConsentDialogLoading;
        java.lang.Boolean consentDialogLoadingGetValue = null;

        boolean consentDialogLoadingZero1 = false;
        java.lang.String boundViewing3DialogTextDownloadsToDevicePrice = null;
        boolean consentDialogLoadingZero0 = false;
        boolean upgradePriceGetValueNull = false;
        java.lang.String viewingConsentViewConsentAgreementAdFreePriceViewViewGetResourcesGetStringR3stringLiveTv = null;
        int visibleChildIndex = 0;

        // Mask 0x21 covers an error change or full invalidation. A null LiveData or null value
        // gives null text for view 3.
        if ((dirtyFlags & 0x21L) != 0) {





                // read (consentError) ? (consentError.getValue()) : (null)
                consentErrorGetValue = ((consentError) != (null)) ? (consentError.getValue()) : (null);
        }
        // Mask 0x22 covers a price change or full invalidation. 0x100 marks a non-null price,
        // 0x200 a null one, and both live only in the local copy.
        if ((dirtyFlags & 0x22L) != 0) {



                if (upgradePrice != null) {
                    // read upgradePrice.getValue()
                    upgradePriceGetValue = upgradePrice.getValue();
                }


                // read upgradePrice.getValue() == null
                upgradePriceGetValueNull = (upgradePriceGetValue) == (null);
                if ((dirtyFlags & 0x22L) != 0) {
                    if(upgradePriceGetValueNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                if (consentDialogLoading != null) {
                    // read consentDialogLoading.getValue()
                    consentDialogLoadingGetValue = consentDialogLoading.getValue();
                }

                // read ViewDataBinding.safeUnbox(consentDialogLoading.getValue())
                consentDialogLoadingZero0 = ViewDataBinding.safeUnbox(consentDialogLoadingGetValue);
                // safeUnbox maps a null Boolean to false, so a missing LiveData or unset value
                // counts as not loading.
                if ((dirtyFlags & 0x24L) != 0) {
                    if(consentDialogLoadingZero0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // child 1 of the switcher is shown while loading, child 0 otherwise
                visibleChildIndex = consentDialogLoadingZero0 ? 1 : 0;
                // read !ViewDataBinding.safeUnbox(consentDialogLoading.getValue())
                consentDialogLoadingZero1 = (consentDialogLoadingZero0) != (true);
        }
        // Only a non-null price reaches this. The string is formatted with the price alone,
        // whereas the session-end binding also passes a name.
        if ((dirtyFlags & 0x100L) != 0) {

                viewingConsentViewConsentAgreementAdFreePriceViewViewGetResourcesGetStringR3stringLiveTv = mboundView4.getResources().getString(R.string.live_tv_consent_agreement_upgrade_ad_with_price, upgradePriceGetValue);
        }
        // Example: price 2.5 gives the with-price string formatted with 2.5; a null LiveData or
        // null value gives the plain consent upgrade string.
        if ((dirtyFlags & 0x22L) != 0) {


                // read (!upgradePriceGetValueNull) ? (R.string.live_tv_consent_agreement_upgrade_ad_with_price) : (R.string.live_tv_consent_agreement_upgrade_ad)
                boundViewing3DialogTextDownloadsToDevicePrice = ((upgradePriceGetValueNull ? mboundView4.getResources().getString(R.string.live_tv_consent_agreement_upgrade_ad) : viewingConsentViewConsentAgreementAdFreePriceViewViewGetResourcesGetStringR3stringLiveTv));
        }
        // Example: loading true shows switcher child 1 and disables button 2; false or null shows
        // child 0 and enables it.
        if ((dirtyFlags & 0x24L) != 0) {

            CustomBindingAdapter.setVisibleChild(this.mboundView1, visibleChildIndex);
            this.mboundView2.setEnabled(consentDialogLoadingZero1);
        }
        // Button 2 holds the ads listener and is disabled while loading, so its clicks are ignored
        // until loading ends.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setOnClickListener(onContinueWithAdsClicked);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            CustomBindingAdapter.setText(this.mboundView3, consentErrorGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            CustomBindingAdapter.setText(this.mboundView4, boundViewing3DialogTextDownloadsToDevicePrice);
        }
        // The purchase button is never disabled here, so it stays clickable during loading.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView5.setOnClickListener(onContinueWithPurchaseClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
