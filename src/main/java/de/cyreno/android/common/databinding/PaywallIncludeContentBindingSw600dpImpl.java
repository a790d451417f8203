/*
 * Binds the tablet-width paywall content layout, a LinearLayout root with two included layouts, by
 * passing its variables on to the ad section and purchase section bindings. Setters store a value,
 * set one bit in mDirtyFlags and request a rebind. LiveData setters also register the LiveData
 * under a local field id, so later changes arrive in onFieldChange and set the same bit.
 * executeBindings takes and clears the bits, sends only the values whose bits are set to the two
 * child bindings, and then runs the children's bindings in the same pass. invalidateAll,
 * setLifecycleOwner and hasPendingBindings also reach both children.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class PaywallIncludeContentBindingSw600dpImpl extends PaywallIncludeContentBinding {

    /**
     * Describes the two layouts included under the root view (index 0). The ad section goes to
     * binding slot 1 and the purchase section to slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root LinearLayout at 0, plus one slot for each included layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"paywall_continue_without_purchase", "paywall_continue_with_purchase"},
                new int[] {1, 2},
                new int[] {R.layout.paywall_continue_without_purchase, de.cyreno.android.common.R.layout.paywall_continue_with_purchase});
        // No views are looked up by id here. The code reaches every bound view through the
        // includes or the root.
        sViewsWithIds = null;
    }

    /**
     * Bit set of the values changed since the last executeBindings. The constructor's
     * invalidateAll replaces the all-ones start value with 0x400. The flag mapping at the end of
     * the class lists what each bit means.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public PaywallIncludeContentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a three-element array. Slot 0 holds the
        // root, and slots 1 and 2 hold the included bindings that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaywallIncludeContentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable fields and matches ids 0 to 6 in onFieldChange. Slot
        // 1 becomes sectionAds and slot 2 sectionPurchases, so the casts depend on the includes
        // keeping that order.
        super(bindingComponent, root, 7
                , (de.cyreno.android.common.databinding.PaywallContinueWithoutPurchaseBinding) bindings[1]
                , (de.cyreno.android.common.databinding.PaywallContinueWithPurchaseBinding) bindings[2]
        );
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.sectionAds);
        setContainedBinding(this.sectionPurchases);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every current value to the
        // children, null ones included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is the catch-all bit. Every mask tested in executeBindings contains it, so
            // this one bit makes the next pass send all seven forwarded values. It overwrites the
            // flags rather than ORing into them.
            mDirtyFlags = 0x400L;
        }
        // The children keep their own dirty state, so they are invalidated as well to refresh
        // their views.
        sectionAds.invalidateAll();
        sectionPurchases.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has
     * pending bindings. The checks run in that order and stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionAds.hasPendingBindings()) {
            return true;
        }
        if (sectionPurchases.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to the matching typed setter. It returns false for ids this
     * layout does not declare and then changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onContinueWithPurchaseClicked == variableId) {
            setOnContinueWithPurchaseClicked((android.view.View.OnClickListener) variable);
        } else if (BR.onContinueWithAdsClicked == variableId) {
            setOnContinueWithAdsClicked((android.view.View.OnClickListener) variable);
        } else if (BR.hasPurchasableProducts == variableId) {
            setHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (BR.userError == variableId) {
            setUserError((androidx.lifecycle.LiveData<java.lang.String>) variable);
        } else if (BR.onContinueWithTestModeClicked == variableId) {
            setOnContinueWithTestModeClicked((android.view.View.OnClickListener) variable);
        } else if (BR.consentActionPending == variableId) {
            setConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (BR.price == variableId) {
            setPrice((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        } else if (BR.testModeAvailable == variableId) {
            setTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Listener setters register no LiveData. They only store the listener, mark their bit (here
     * 0x80) and request a rebind; executeBindings later hands the listener to sectionPurchases.
     */
    @Override
    public void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked) {
        this.mOnContinueWithPurchaseClicked = OnContinueWithPurchaseClicked;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onContinueWithPurchaseClicked);
        super.requestRebind();
    }

    @Override
    public void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked) {
        this.mOnContinueWithAdsClicked = OnContinueWithAdsClicked;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onContinueWithAdsClicked);
        super.requestRebind();
    }

    @Override
    public void setHasPurchasableProducts(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts) {
        // Registering under local id 1 makes later changes to this LiveData reach onFieldChange
        // with localFieldId 1. That sets the same 0x2 bit this setter sets.
        updateLiveDataRegistration(1, HasPurchasableProducts);
        this.mHasPurchasableProducts = HasPurchasableProducts;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasPurchasableProducts);
        super.requestRebind();
    }

    @Override
    public void setUserError(@Nullable androidx.lifecycle.LiveData<java.lang.String> UserError) {
        this.mUserError = UserError;
    }

    @Override
    public void setOnContinueWithTestModeClicked(@Nullable android.view.View.OnClickListener OnContinueWithTestModeClicked) {
        this.mOnContinueWithTestModeClicked = OnContinueWithTestModeClicked;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onContinueWithTestModeClicked);
        super.requestRebind();
    }

    @Override
    public void setConsentActionPending(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending) {
        // Local id 4 pairs with bit 0x10; the setters below pair id 5 with 0x20 and id 6 with 0x40
        // in the same way.
        updateLiveDataRegistration(4, ConsentActionPending);
        this.mConsentActionPending = ConsentActionPending;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.consentActionPending);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> Price) {
        updateLiveDataRegistration(5, Price);
        this.mPrice = Price;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public void setTestModeAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable) {
        updateLiveDataRegistration(6, TestModeAvailable);
        this.mTestModeAvailable = TestModeAvailable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.testModeAvailable);
        super.requestRebind();
    }

    /**
     * Passes the owner to both included bindings, so the LiveData values forwarded to them are
     * observed under the same owner as this binding's own registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionAds.setLifecycleOwner(lifecycleOwner);
        sectionPurchases.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification to its handler by local field id. Ids 0 and 3 are the two
     * included bindings, and the others are the LiveData registered by the setters. Any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionPurchases((de.cyreno.android.common.databinding.PaywallContinueWithPurchaseBinding) object, fieldId);
            case 1 :
                return onChangeHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUserError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSectionAds((de.cyreno.android.common.databinding.PaywallContinueWithoutPurchaseBinding) object, fieldId);
            case 4 :
                return onChangeConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePrice((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler reacts only to BR._all, the id for a whole-object change. It sets the
     * field's bit and returns true so a rebind is scheduled; a notification for a single property
     * returns false and leaves the flags alone.
     */
    private boolean onChangeSectionPurchases(de.cyreno.android.common.databinding.PaywallContinueWithPurchaseBinding SectionPurchases, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasPurchasableProducts(androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserError(androidx.lifecycle.LiveData<java.lang.String> UserError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionAds(de.cyreno.android.common.databinding.PaywallContinueWithoutPurchaseBinding SectionAds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsentActionPending(androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.lifecycle.LiveData<java.lang.Float> Price, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestModeAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are taken and cleared under the lock. A setter that runs during the pass
     * therefore marks its bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the rest of the pass works on one snapshot even
        // if a setter runs meanwhile.
        android.view.View.OnClickListener onContinueWithPurchaseClicked = mOnContinueWithPurchaseClicked;
        android.view.View.OnClickListener onContinueWithAdsClicked = mOnContinueWithAdsClicked;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasPurchasableProducts = mHasPurchasableProducts;
        android.view.View.OnClickListener onContinueWithTestModeClicked = mOnContinueWithTestModeClicked;
        androidx.lifecycle.LiveData<java.lang.Boolean> consentActionPending = mConsentActionPending;
        androidx.lifecycle.LiveData<java.lang.Float> price = mPrice;
        androidx.lifecycle.LiveData<java.lang.Boolean> testModeAvailable = mTestModeAvailable;

        // Each mask pairs one value's bit with 0x400: 0x480 is the purchase listener, 0x500 the
        // ads listener, 0x402 hasPurchasableProducts, and 0x600 the test-mode listener. Further
        // down, 0x410, 0x420 and 0x440 cover the other LiveData. Example: after setPrice alone the
        // flags are 0x20, so only 0x420 is nonzero and only price is sent to sectionPurchases.
        long andResult0 = dirtyFlags & 0x480L;
        long andResult1 = dirtyFlags & 0x500L;
        long andResult2 = dirtyFlags & 0x402L;
        java.lang.Boolean hasPurchasableProductsLiveDataGet = null;
        if (andResult2 != 0) {





                if (hasPurchasableProducts != null) {
                    // read hasPurchasableProducts.getValue()
                    hasPurchasableProductsLiveDataGet = hasPurchasableProducts.getValue();
                }
        }
        long andResult = dirtyFlags & 0x600L;
        long andResult3 = dirtyFlags & 0x410L;
        java.lang.Boolean consentActionPendingLiveDataGet = null;
        if (andResult3 != 0) {


                if (consentActionPending != null) {
                    // read consentActionPending.getValue()
                    consentActionPendingLiveDataGet = consentActionPending.getValue();
                }
        }
        long andResult4 = dirtyFlags & 0x420L;
        java.lang.Float priceLiveDataValue = null;
        if (andResult4 != 0) {


                if (price != null) {
                    // read price.getValue()
                    priceLiveDataValue = price.getValue();
                }
        }
        long andResult5 = dirtyFlags & 0x440L;
        java.lang.Boolean testModeAvailableLiveDataGet = null;
        if (andResult5 != 0) {


                if (testModeAvailable != null) {
                    // read testModeAvailable.getValue()
                    testModeAvailableLiveDataGet = testModeAvailable.getValue();
                }
        }
        // sectionAds.consentActionPending
        if (andResult3 != 0) {
            // The LiveData objects themselves are forwarded, not the values read above. Consent,
            // the ads listener, the test-mode listener and test-mode availability go to
            // sectionAds; the rest go to sectionPurchases.
            this.sectionAds.setConsentActionPending(consentActionPending);
        }
        if (andResult1 != 0) {

                this.sectionAds.setOnContinueWithAdsClicked(onContinueWithAdsClicked);
        }
        if (andResult != 0) {

                this.sectionAds.setOnContinueWithTestModeClicked(onContinueWithTestModeClicked);
        }
        if (andResult5 != 0) {

                this.sectionAds.setTestModeAvailable(testModeAvailable);
        }
        if (andResult2 != 0) {

                this.sectionPurchases.setHasPurchasableProducts(hasPurchasableProducts);
        }
        if (andResult0 != 0) {

                this.sectionPurchases.setOnContinueWithPurchaseClicked(onContinueWithPurchaseClicked);
        }
        if (andResult4 != 0) {

                this.sectionPurchases.setPrice(price);
        }
        // The children's bindings run only after all new values have been handed over, so both
        // sections update in this same pass.
        executeBindingsOn(sectionAds);
        executeBindingsOn(sectionPurchases);
    }

    /* flag mapping
        flag 0 (0x1L): section_purchases
        flag 1 (0x2L): hasPurchasableProducts
        flag 2 (0x4L): userError
        flag 3 (0x8L): section_ads
        flag 4 (0x10L): consentActionPending
        flag 5 (0x20L): price
        flag 6 (0x40L): testModeAvailable
        flag 7 (0x80L): onContinueWithPurchaseClicked
        flag 8 (0x100L): onContinueWithAdsClicked
        flag 9 (0x200L): onContinueWithTestModeClicked
        flag 10 (0x400L): null
    flag mapping end*/
}
