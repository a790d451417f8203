/*
 * Binds a paywall content layout whose root holds two included sections, one for continuing
 * without a purchase and one for purchases. It holds eight variables and forwards seven of them,
 * passing the LiveData objects and handlers themselves: consent, test mode and the ads and
 * test-mode handlers go to sectionAds, while purchasable products, price and the purchase handler
 * go to sectionPurchases. Setters and LiveData callbacks set dirty bits, and executeBindings
 * forwards each changed variable and then runs both children's bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are passed down to both children. userError
 * is only stored.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class PaywallIncludeContentBindingImpl extends PaywallIncludeContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"paywall_continue_without_purchase", "paywall_continue_with_purchase"},
            new int[] {1, 2},
            new int[] {R.layout.paywall_continue_without_purchase,
                R.layout.paywall_continue_with_purchase});
    }
    /**
     * No views are bound by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root layout at slot 0; it is not bound to any variable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PaywallIncludeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings creates the two child bindings for the included layouts in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaywallIncludeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable fields, ids 0 to 6, matching the cases dispatched in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (de.cyreno.android.common.databinding.PaywallContinueWithoutPurchaseBinding) bindings[1]
            , (de.cyreno.android.common.databinding.PaywallContinueWithPurchaseBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child as contained in this binding, so the children's updates are carried
        // out through this binding's pass.
        setContainedBinding(this.sectionAds);
        setContainedBinding(this.sectionPurchases);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 lies in every forwarding mask, so a full invalidate re-forwards all
                // seven variables. The children are invalidated as well so that their own views
                // refresh.
                mDirtyFlags = 0x400L;
        }
        sectionAds.invalidateAll();
        sectionPurchases.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here, because executeBindings is
        // what runs the children.
        if (sectionAds.hasPendingBindings()) {
            return true;
        }
        if (sectionPurchases.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. userError is accepted here even though nothing forwards it.
        boolean variableSet = true;
        if (BR.onContinueWithPurchaseClicked == variableId) {
            setOnContinueWithPurchaseClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onContinueWithAdsClicked == variableId) {
            setOnContinueWithAdsClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.hasPurchasableProducts == variableId) {
            setHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.userError == variableId) {
            setUserError((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.onContinueWithTestModeClicked == variableId) {
            setOnContinueWithTestModeClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.consentActionPending == variableId) {
            setConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.price == variableId) {
            setPrice((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        }
        else if (BR.testModeAvailable == variableId) {
            setTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked) {
        this.mOnContinueWithPurchaseClicked = OnContinueWithPurchaseClicked;
        synchronized(this) {
            // Bit 0x80 only gates forwarding of the purchase handler, through mask 0x480.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onContinueWithPurchaseClicked);
        super.requestRebind();
    }
    @Override
    public void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked) {
        this.mOnContinueWithAdsClicked = OnContinueWithAdsClicked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onContinueWithAdsClicked);
        super.requestRebind();
    }
    @Override
    public void setHasPurchasableProducts(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts) {
        // Observes the new LiveData as local field 1. A later value change sets bit 0x2, and the
        // same object is then forwarded again to sectionPurchases.
        updateLiveDataRegistration(1, HasPurchasableProducts);
        this.mHasPurchasableProducts = HasPurchasableProducts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasPurchasableProducts);
        super.requestRebind();
    }
    @Override
    public void setUserError(@Nullable androidx.lifecycle.LiveData<java.lang.String> UserError) {
        // Only stores the reference: it registers no observer, sets no dirty bit and requests no
        // rebind, and executeBindings never reads the field.
        this.mUserError = UserError;
    }
    @Override
    public void setOnContinueWithTestModeClicked(@Nullable android.view.View.OnClickListener OnContinueWithTestModeClicked) {
        this.mOnContinueWithTestModeClicked = OnContinueWithTestModeClicked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onContinueWithTestModeClicked);
        super.requestRebind();
    }
    @Override
    public void setConsentActionPending(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending) {
        // Local field 4 and bit 0x10; forwarded to sectionAds only.
        updateLiveDataRegistration(4, ConsentActionPending);
        this.mConsentActionPending = ConsentActionPending;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.consentActionPending);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> Price) {
        // Local field 5 and bit 0x20; forwarded to sectionPurchases only.
        updateLiveDataRegistration(5, Price);
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Override
    public void setTestModeAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable) {
        // Local field 6 and bit 0x40; forwarded to sectionAds only.
        updateLiveDataRegistration(6, TestModeAvailable);
        this.mTestModeAvailable = TestModeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.testModeAvailable);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children receive the same owner, so the LiveData objects forwarded to them are
        // observed under the same lifecycle as here.
        super.setLifecycleOwner(lifecycleOwner);
        sectionAds.setLifecycleOwner(lifecycleOwner);
        sectionPurchases.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field id to the dirty bit with the same number. Returning true
        // marks this binding dirty, and any unknown id returns false.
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
    private boolean onChangeSectionPurchases(de.cyreno.android.common.databinding.PaywallContinueWithPurchaseBinding SectionPurchases, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasPurchasableProducts(androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts, int fieldId) {
        // Only whole-object notifications set the bit; any other field id leaves the flags alone
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserError(androidx.lifecycle.LiveData<java.lang.String> UserError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionAds(de.cyreno.android.common.databinding.PaywallContinueWithoutPurchaseBinding SectionAds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsentActionPending(androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.lifecycle.LiveData<java.lang.Float> Price, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestModeAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive mid-pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onContinueWithPurchaseClicked = mOnContinueWithPurchaseClicked;
        LiveData<Boolean> consentActionPending = mConsentActionPending;
        View.OnClickListener onContinueWithTestModeClicked = mOnContinueWithTestModeClicked;
        View.OnClickListener onContinueWithAdsClicked = mOnContinueWithAdsClicked;
        LiveData<Boolean> hasPurchasableProducts = mHasPurchasableProducts;
        LiveData<Boolean> testModeAvailable = mTestModeAvailable;
        LiveData<Float> price = mPrice;

        // the values are read but only passed on as LiveData to the included bindings
        if ((dirtyFlags & 0x402L) != 0) {
                if (hasPurchasableProducts != null) {
                    hasPurchasableProducts.getValue();
                }
        }
        if ((dirtyFlags & 0x410L) != 0) {
                if (consentActionPending != null) {
                    consentActionPending.getValue();
                }
        }
        if ((dirtyFlags & 0x420L) != 0) {
                if (price != null) {
                    price.getValue();
                }
        }
        if ((dirtyFlags & 0x440L) != 0) {
                if (testModeAvailable != null) {
                    testModeAvailable.getValue();
                }
        }

        // Each mask pairs one variable's bit with 0x400, so only changed variables are forwarded
        // again. Each child setter then marks that child's own matching dirty bit.
        if ((dirtyFlags & 0x410L) != 0) {
            this.sectionAds.setConsentActionPending(consentActionPending);
        }
        // Example: a new ads handler sets 0x100. Since 0x100 & 0x500 is nonzero, only
        // sectionAds.setOnContinueWithAdsClicked runs, which sets the child's bit 0x4.
        // executeBindingsOn(sectionAds) below then recomputes the button's click listener within
        // this same pass.
        if ((dirtyFlags & 0x500L) != 0) {
            this.sectionAds.setOnContinueWithAdsClicked(onContinueWithAdsClicked);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.sectionAds.setOnContinueWithTestModeClicked(onContinueWithTestModeClicked);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.sectionAds.setTestModeAvailable(testModeAvailable);
        }
        // Forwarding the same LiveData object after a value change still sets the child's dirty
        // bit, because the child setter marks its bit unconditionally.
        if ((dirtyFlags & 0x402L) != 0) {
            this.sectionPurchases.setHasPurchasableProducts(hasPurchasableProducts);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.sectionPurchases.setOnContinueWithPurchaseClicked(onContinueWithPurchaseClicked);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.sectionPurchases.setPrice(price);
        }
        // Runs each child's pending bindings only after all forwarding, so the children apply
        // every value forwarded above within this pass.
        executeBindingsOn(sectionAds);
        executeBindingsOn(sectionPurchases);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionPurchases
        flag 1 (0x2L): hasPurchasableProducts
        flag 2 (0x4L): userError
        flag 3 (0x8L): sectionAds
        flag 4 (0x10L): consentActionPending
        flag 5 (0x20L): price
        flag 6 (0x40L): testModeAvailable
        flag 7 (0x80L): onContinueWithPurchaseClicked
        flag 8 (0x100L): onContinueWithAdsClicked
        flag 9 (0x200L): onContinueWithTestModeClicked
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
