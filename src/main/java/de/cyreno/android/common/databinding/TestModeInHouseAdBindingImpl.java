/*
 * Fills a test-mode ad view: a CountdownTextView bound to an expiry string, and a TextView showing
 * a resource string formatted with the current price tag. The price tag is LiveData watched in
 * listener slot 0, so a new value sets bit 0x1 through onFieldChange. Expiry is a plain String, so
 * only setExpiry marks it dirty. executeBindings takes and clears the flags under the lock and
 * updates a view only when its own bit or the bit 0x8 is set.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.in_house_ads.InHouseAd;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;
import de.cyreno.android.common.ui.views.CountdownTextView;
import de.cyreno.android.common.ui.views.CountdownTextViewKt;

public class TestModeInHouseAdBindingImpl extends TestModeInHouseAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-found views, all three views come from layout tags and fill slots 0 to 2 of the
     * three-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CountdownTextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TestModeInHouseAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TestModeInHouseAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, used for the price tag LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CountdownTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, 0x9 and 0xa, so a full invalidation refreshes the text and the
            // countdown.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.expiry == variableId) {
            setExpiry((java.lang.String) variable);
        } else if (BR.priceTag == variableId) {
            setPriceTag((androidx.lifecycle.LiveData<java.lang.String>) variable);
        } else if (BR.ad == variableId) {
            setAd((InHouseAd) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpiry(@Nullable String Expiry) {
        this.mExpiry = Expiry;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expiry);
        super.requestRebind();
    }

    @Override
    public void setPriceTag(@Nullable LiveData<String> PriceTag) {
        // Slot 0 must match case 0 of onFieldChange, which routes changes to onChangePriceTag.
        updateLiveDataRegistration(0, PriceTag);
        this.mPriceTag = PriceTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.priceTag);
        super.requestRebind();
    }

    /**
     * Stores the ad without setting a dirty bit or requesting a rebind; executeBindings reads
     * nothing from it, and bit 0x4 is never set or tested.
     */
    public void setAd(@Nullable InHouseAd Ad) {
        this.mAd = Ad;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePriceTag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriceTag(LiveData<String> PriceTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expiry = mExpiry;
        androidx.lifecycle.LiveData<java.lang.String> priceTag = mPriceTag;
        java.lang.String mboundView2AndroidStringTestModeInHouseAdContentPriceTag = null;

        // Example: after setPriceTag the flags are 0x1; 0x9 & 0x1 is nonzero, so the text is
        // formatted again, while 0xa & 0x1 is zero and the countdown is not bound again.
        if ((dirtyFlags & 0x9L) != 0) {

            java.lang.String priceTagGet = null;
            // A null LiveData, or one with no value yet, passes null as the format argument.
            if (priceTag != null) {
                // read priceTag.getValue()
                priceTagGet = priceTag.getValue();
            }

            // The string comes from mboundView2's own Resources, so the configuration of that view
            // applies.
            mboundView2AndroidStringTestModeInHouseAdContentPriceTag = mboundView2.getResources().getString(R.string.test_mode_in_house_ad_content, priceTagGet);
        }
        // 0xa combines the expiry bit 0x2 with 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            CountdownTextViewKt.bindCountDownTo(this.mboundView1, expiry);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            CustomBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringTestModeInHouseAdContentPriceTag);
        }
    }

    /* flag mapping
        flag 0 (0x1L): priceTag
        flag 1 (0x2L): expiry
        flag 2 (0x4L): ad
        flag 3 (0x8L): null
    flag mapping end*/
}
