/*
 * Binds the paywall screen: six LiveData values and three click listeners are stored and observed,
 * and on each rebind they set the title and the consent error text and are handed on to the
 * included content binding. Each setter sets a bit in mDirtyFlags and requests a rebind, and a
 * LiveData change reaches onFieldChange and sets the same bit. executeBindings then copies and
 * clears the bits under the lock and runs only the blocks whose mask matches. Last, it runs the
 * pending bindings of the included content, so both layouts update in one pass.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class PaywallBindingImpl extends PaywallBinding {

    /**
     * Holds the layout's one include: the view in slot 1 hosts paywall__include_content, and that
     * include's binding goes into slot 3 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views found by id rather than by tag. Slots 4, 5
     * and 6 become the three buttons passed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the total number of slots, 0 to 7, in the bindings array and must match the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"paywall__include_content"},
            new int[] {3},
            new int[] {de.cyreno.android.common.R.layout.paywall__include_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnImprint, 4);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnLegal, 5);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnPrivacy, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The title view, whose text the testModeExpired value chooses in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the current consent error string, or whatever CustomBindingAdapter.setText does with
     * null when there is none.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the views indexed by slot. The
        // private constructor casts each slot to a fixed type, so the slot numbers here, in the
        // static block and in the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, which the six LiveData setters use
        // with updateLiveDataRegistration. The three listeners are not observed and need no slot.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (de.cyreno.android.common.databinding.PaywallIncludeContentBinding) bindings[3]
            );
        // Registers the include as a child binding so that it is rebound and released together
        // with this one.
        setContainedBinding(this.content);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view. The same
        // step follows for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, which every mask in executeBindings includes, so the next
                // pass rewrites the title and error text and forwards every value. The included
                // binding keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x200L;
        }
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or the included one still has work pending. The
            // included binding is checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id this layout does not declare returns false and stores nothing. The casts
        // are unchecked, so a value that is not a LiveData or an OnClickListener as required fails
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.price == variableId) {
            setPrice((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        }
        else if (BR.hasPurchasableProducts == variableId) {
            setHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.testModeAvailable == variableId) {
            setTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.testModeExpired == variableId) {
            setTestModeExpired((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.consentError == variableId) {
            setConsentError((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.consentActionPending == variableId) {
            setConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.onContinueWithAdsClicked == variableId) {
            setOnContinueWithAdsClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onContinueWithPurchaseClicked == variableId) {
            setOnContinueWithPurchaseClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onContinueWithTestModeClicked == variableId) {
            setOnContinueWithTestModeClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> Price) {
        // Moves the observer from the previous LiveData to this one under local id 0, so that
        // later value changes reach onFieldChange case 0. The id must stay paired with that case.
        updateLiveDataRegistration(0, Price);
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        // Only schedules the rebind; the views change later in executeBindings, not during this
        // call.
        super.requestRebind();
    }

    public void setHasPurchasableProducts(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts) {
        updateLiveDataRegistration(1, HasPurchasableProducts);
        this.mHasPurchasableProducts = HasPurchasableProducts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasPurchasableProducts);
        super.requestRebind();
    }

    public void setTestModeAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable) {
        updateLiveDataRegistration(2, TestModeAvailable);
        this.mTestModeAvailable = TestModeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.testModeAvailable);
        super.requestRebind();
    }

    public void setTestModeExpired(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> TestModeExpired) {
        updateLiveDataRegistration(3, TestModeExpired);
        this.mTestModeExpired = TestModeExpired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.testModeExpired);
        super.requestRebind();
    }

    public void setConsentError(@Nullable androidx.lifecycle.LiveData<java.lang.String> ConsentError) {
        updateLiveDataRegistration(4, ConsentError);
        this.mConsentError = ConsentError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.consentError);
        super.requestRebind();
    }

    public void setConsentActionPending(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending) {
        updateLiveDataRegistration(5, ConsentActionPending);
        this.mConsentActionPending = ConsentActionPending;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.consentActionPending);
        super.requestRebind();
    }

    /**
     * A listener is a plain field with no observer, so a new listener reaches the content binding
     * only through this setter and bit 0x40. The other two listener setters work the same way with
     * 0x80 and 0x100.
     */
    public void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked) {
        this.mOnContinueWithAdsClicked = OnContinueWithAdsClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onContinueWithAdsClicked);
        super.requestRebind();
    }

    public void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked) {
        this.mOnContinueWithPurchaseClicked = OnContinueWithPurchaseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onContinueWithPurchaseClicked);
        super.requestRebind();
    }

    public void setOnContinueWithTestModeClicked(@Nullable android.view.View.OnClickListener OnContinueWithTestModeClicked) {
        this.mOnContinueWithTestModeClicked = OnContinueWithTestModeClicked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onContinueWithTestModeClicked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included binding's LiveData observers follow the same
        // lifecycle as this binding's.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 to 5. Any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrice((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTestModeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTestModeExpired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeConsentError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeConsentActionPending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrice(androidx.lifecycle.LiveData<java.lang.Float> Price, int fieldId) {
        // Marks price dirty only for a whole-object change (BR._all), which is how a LiveData
        // value change is reported. Returning true asks the caller to schedule a rebind. Each
        // handler below follows this pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasPurchasableProducts(androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestModeAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> TestModeAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestModeExpired(androidx.lifecycle.LiveData<java.lang.Boolean> TestModeExpired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsentError(androidx.lifecycle.LiveData<java.lang.String> ConsentError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsentActionPending(androidx.lifecycle.LiveData<java.lang.Boolean> ConsentActionPending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter called while
            // binding sets a fresh bit and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Float> price = mPrice;
        java.lang.Float priceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasPurchasableProducts = mHasPurchasableProducts;
        java.lang.Boolean hasPurchasableProductsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> testModeAvailable = mTestModeAvailable;
        java.lang.Boolean testModeAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> testModeExpired = mTestModeExpired;
        java.lang.Boolean testModeExpiredGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> consentError = mConsentError;
        java.lang.String consentErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> consentActionPending = mConsentActionPending;
        java.lang.Boolean consentActionPendingGetValue = null;
        android.view.View.OnClickListener onContinueWithAdsClicked = mOnContinueWithAdsClicked;
        android.view.View.OnClickListener onContinueWithPurchaseClicked = mOnContinueWithPurchaseClicked;
        android.view.View.OnClickListener onContinueWithTestModeClicked = mOnContinueWithTestModeClicked;

        // Every LiveData value is read on every pass, whatever the flags say. A null LiveData
        // leaves its value null.
        if (price != null) {
            // read price.getValue()
            priceGetValue = price.getValue();
        }

        if (hasPurchasableProducts != null) {
            // read hasPurchasableProducts.getValue()
            hasPurchasableProductsGetValue = hasPurchasableProducts.getValue();
        }

        if (testModeAvailable != null) {
            // read testModeAvailable.getValue()
            testModeAvailableGetValue = testModeAvailable.getValue();
        }

        if (testModeExpired != null) {
            // read testModeExpired.getValue()
            testModeExpiredGetValue = testModeExpired.getValue();
        }

        if (consentError != null) {
            // read consentError.getValue()
            consentErrorGetValue = consentError.getValue();
        }

        if (consentActionPending != null) {
            // read consentActionPending.getValue()
            consentActionPendingGetValue = consentActionPending.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            this.mboundView2.setText((int) (androidx.databinding.ViewDataBinding.safeUnbox(testModeExpiredGetValue) ? R.string.paywall_title_test_mode_expired : R.string.paywall_title));
        }
        // The mask pairs the price bit 0x1 with the full-refresh bit 0x200. For example, after
        // only setTestModeExpired the flags are 0x8: 0x8 & 0x201 is 0, so this block is skipped,
        // while the title block above, mask 0x208, runs. There a null testModeExpired value
        // unboxes to false and selects paywall_title.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.content.setPrice(price);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // api target 1

            this.content.setHasPurchasableProducts(hasPurchasableProducts);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // api target 1

            this.content.setTestModeAvailable(testModeAvailable);
        }
        // consentError feeds two places: the LiveData itself goes to the included binding as
        // userError, and its current string goes to mboundView7.
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.content.setUserError(consentError);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView7, consentErrorGetValue);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            this.content.setConsentActionPending(consentActionPending);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.content.setOnContinueWithAdsClicked(onContinueWithAdsClicked);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            this.content.setOnContinueWithPurchaseClicked(onContinueWithPurchaseClicked);
        }
        // The listener blocks use masks 0x240, 0x280 and 0x300: each listener's own bit plus the
        // full-refresh bit.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.content.setOnContinueWithTestModeClicked(onContinueWithTestModeClicked);
        }
        // Runs the included binding's pending work after every value has been handed over, so it
        // binds with this pass's values.
        executeBindingsOn(this.content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): hasPurchasableProducts
        flag 2 (0x4L): testModeAvailable
        flag 3 (0x8L): testModeExpired
        flag 4 (0x10L): consentError
        flag 5 (0x20L): consentActionPending
        flag 6 (0x40L): onContinueWithAdsClicked
        flag 7 (0x80L): onContinueWithPurchaseClicked
        flag 8 (0x100L): onContinueWithTestModeClicked
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
