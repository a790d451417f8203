/*
 * Binds the purchase section. The price LiveData becomes a monthly price line, the product flag
 * sets the purchase button's visibility, and the listener goes onto that button. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings copies and clears
 * the bits under the lock and applies only the blocks whose mask matches.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class PaywallContinueWithPurchaseBindingImpl extends PaywallContinueWithPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no views looked up by id, so mapBindings finds every
        // view by its tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PaywallContinueWithPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views: slot 0 is the root LinearLayout, slot 1 the price
        // TextView, slot 2 the purchase button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaywallContinueWithPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is hasPurchasableProducts and id 1 is
        // price.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            );
        this.btnContinueWithPurchase.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so a full invalidate rewrites
                // the listener, the visibility and the price text on the next pass.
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
        // Unknown variable ids return false. The casts are unchecked, so a value of the wrong kind
        // fails with ClassCastException.
        boolean variableSet = true;
        if (BR.hasPurchasableProducts == variableId) {
            setHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.price == variableId) {
            setPrice((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        }
        else if (BR.onContinueWithPurchaseClicked == variableId) {
            setOnContinueWithPurchaseClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasPurchasableProducts(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts) {
        // Observer slot 0 pairs with case 0 in onFieldChange. Changing one without the other would
        // make a product-flag change set the price bit.
        updateLiveDataRegistration(0, HasPurchasableProducts);
        this.mHasPurchasableProducts = HasPurchasableProducts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasPurchasableProducts);
        super.requestRebind();
    }

    public void setPrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> Price) {
        updateLiveDataRegistration(1, Price);
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    /**
     * The listener is not observed, so only bit 0x4 carries its change into executeBindings.
     */
    public void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked) {
        this.mOnContinueWithPurchaseClicked = OnContinueWithPurchaseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onContinueWithPurchaseClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasPurchasableProducts((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePrice((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasPurchasableProducts(androidx.lifecycle.LiveData<java.lang.Boolean> HasPurchasableProducts, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true tells the
        // caller to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.lifecycle.LiveData<java.lang.Float> Price, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so bits set during binding cause another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> hasPurchasableProducts = mHasPurchasableProducts;
        java.lang.Boolean hasPurchasableProductsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> price = mPrice;
        java.lang.Float priceGetValue = null;
        android.view.View.OnClickListener onContinueWithPurchaseClicked = mOnContinueWithPurchaseClicked;

        if (hasPurchasableProducts != null) {
            // read hasPurchasableProducts.getValue()
            hasPurchasableProductsGetValue = hasPurchasableProducts.getValue();
        }

        if (price != null) {
            // read price.getValue()
            priceGetValue = price.getValue();
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.btnContinueWithPurchase.setOnClickListener(onContinueWithPurchaseClicked);
        }
        // The mask 0x9 is the flag bit 0x1 or the full-refresh bit 0x8; the listener block above
        // uses 0xc in the same way. A null LiveData or null value unboxes to false before
        // CustomBindingAdapter.setVisibility gets it.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.btnContinueWithPurchase, androidx.databinding.ViewDataBinding.safeUnbox(hasPurchasableProductsGetValue));
        }
        // The currency format is German whatever the device locale. For example, price 2.99
        // formats as 2,99 € and fills iap_price_per_month. A null LiveData or null value passes
        // null text instead.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView1, priceGetValue != null ? this.mboundView1.getResources().getString(R.string.iap_price_per_month, java.text.NumberFormat.getCurrencyInstance(java.util.Locale.GERMANY).format(priceGetValue)) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasPurchasableProducts
        flag 1 (0x2L): price
        flag 2 (0x4L): onContinueWithPurchaseClicked
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
