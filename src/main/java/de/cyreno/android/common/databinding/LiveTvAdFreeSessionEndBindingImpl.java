/*
 * Binds an eight-view end-of-session layout to six inputs: three click listeners, a no-fill flag,
 * and two LiveData values for an upgrade name and price. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. The two LiveData values are also observed under local
 * ids 0 and 1; their changes come back through onFieldChange and set the same bits.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Setters may therefore be called in any order, and several calls before a rebind
 * collapse into one pass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class LiveTvAdFreeSessionEndBindingImpl extends LiveTvAdFreeSessionEndBinding  {

    /**
     * Both are null, so mapBindings collects only the eight tagged views, with no included layouts
     * and no extra id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Children 1 to 7 are indexed as in the bindings array. Views 2 and 3 follow isNoFill, views 4
     * and 7 follow its negation, and views 3 and 7 share the close listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;

    /**
     * mapBindings walks the inflated root and gathers 8 tagged views into an array by index, which
     * the private constructor then unpacks.
     */
    public LiveTvAdFreeSessionEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveTvAdFreeSessionEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching registration ids 0 (upgradeName) and
        // 1 (upgradePrice).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been mapped. setRootTag then links
        // the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even for
        // variables that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit and is part of every mask tested in
                // executeBindings. It is assigned rather than ORed, so the all-ones initial field
                // value is replaced.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; executeBindings resets the field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id changes nothing and returns false, and a value of
        // the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.onContinueWithPurchaseClicked == variableId) {
            setOnContinueWithPurchaseClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.upgradeName == variableId) {
            setUpgradeName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.isNoFill == variableId) {
            // The cast unboxes, so isNoFill must arrive as a non-null Boolean.
            setIsNoFill((boolean) variable);
        }
        else if (BR.onContinueWithAdsClicked == variableId) {
            setOnContinueWithAdsClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.upgradePrice == variableId) {
            setUpgradePrice((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener OnContinueWithPurchaseClicked) {
        this.mOnContinueWithPurchaseClicked = OnContinueWithPurchaseClicked;
        synchronized(this) {
            // Bit 0x4 only rebinds the purchase button's listener (mask 0x44).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onContinueWithPurchaseClicked);
        super.requestRebind();
    }
    public void setUpgradeName(@Nullable androidx.lifecycle.LiveData<java.lang.String> UpgradeName) {
        // Moves the observer for local id 0 to the new LiveData before the field is stored, so
        // later value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) UpgradeName);
        this.mUpgradeName = UpgradeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.upgradeName);
        super.requestRebind();
    }
    public void setIsNoFill(boolean IsNoFill) {
        this.mIsNoFill = IsNoFill;
        synchronized(this) {
            // Bit 0x8 drives the title text and the visibility of four views (mask 0x48).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isNoFill);
        super.requestRebind();
    }
    public void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener OnContinueWithAdsClicked) {
        this.mOnContinueWithAdsClicked = OnContinueWithAdsClicked;
        synchronized(this) {
            // Bit 0x10 only rebinds the continue-with-ads listener on view 4.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onContinueWithAdsClicked);
        super.requestRebind();
    }
    public void setUpgradePrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> UpgradePrice) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) UpgradePrice);
        this.mUpgradePrice = UpgradePrice;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read both price and name and reformat the upgrade
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.upgradePrice);
        super.requestRebind();
    }
    public void setOnCloseClicked(@Nullable android.view.View.OnClickListener OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            // Bit 0x20 rebinds the close listener on both view 3 and view 7.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 is upgradeName and 1 is
        // upgradePrice. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUpgradeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUpgradePrice((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpgradeName(androidx.lifecycle.LiveData<java.lang.String> UpgradeName, int fieldId) {
        // Only whole-object notifications (BR._all) mark the text dirty. Returning true tells the
        // base class that a rebind is needed.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContinueWithPurchaseClicked = mOnContinueWithPurchaseClicked;
        java.lang.String upgradeNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> upgradeName = mUpgradeName;
        boolean isNoFill = mIsNoFill;
        android.view.View.OnClickListener onContinueWithAdsClicked = mOnContinueWithAdsClicked;
        android.view.View.OnClickListener onCloseClicked = mOnCloseClicked;
        java.lang.Float upgradePriceGetValue = null;
        boolean isNoFillNot = false;
        java.lang.String boundViewing3DialogTextDownloadsToDevicePrice = null;
        androidx.lifecycle.LiveData<java.lang.Float> upgradePrice = mUpgradePrice;
        boolean upgradePriceGetValueNull = false;
        java.lang.String boundViewing3DialogTextDownloadsToDevicePrice2 = null;
        java.lang.String UIResourcesReplicatedSubscribePrice = null;

        // Mask 0x48 means isNoFill changed or a full invalidation happened. The 0x100 and 0x80
        // bits record the branch only in the local copy and are not tested again.
        if ((dirtyFlags & 0x48L) != 0) {
                if ((dirtyFlags & 0x48L) != 0) {
                    if(isNoFill) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !isNoFill
                    isNoFillNot = !isNoFill;
                // Example: isNoFill true selects live_tv_no_fill_title, passes true for views 2
                // and 3 and false for views 4 and 7. false gives the ad title and the opposite
                // values.
                if(isNoFill) {
                    boundViewing3DialogTextDownloadsToDevicePrice = mboundView1.getResources().getString(R.string.live_tv_no_fill_title);
                }
                else {
                    boundViewing3DialogTextDownloadsToDevicePrice = mboundView1.getResources().getString(R.string.live_tv_ad_free_session_ad_title);
                }
        }
        // Mask 0x43 covers name, price or full invalidation. A name-only change still re-reads the
        // price, because the text depends on both.
        if ((dirtyFlags & 0x43L) != 0) {



                if (upgradePrice != null) {
                    // read upgradePrice.getValue()
                    upgradePriceGetValue = upgradePrice.getValue();
                }


                // read upgradePrice.getValue() == null
                upgradePriceGetValueNull = (upgradePriceGetValue) == (null);
                if ((dirtyFlags & 0x43L) != 0) {
                    // 0x200 marks a non-null price and is the only path that reads the name and
                    // formats the priced string; 0x400 marks a null price.
                    if(upgradePriceGetValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // A null name LiveData passes null as the first format argument, next to the price.
        if ((dirtyFlags & 0x200L) != 0) {
            // read (upgradeName.getValue())
            upgradeNameGetValue = (upgradeName != null) ? upgradeName.getValue() : null;


            // read (R.string.live_tv_ad_free_session_upgrade_ad_with_price)
            boundViewing3DialogTextDownloadsToDevicePrice2 = mboundView5.getResources().getString(R.string.live_tv_ad_free_session_upgrade_ad_with_price, upgradeNameGetValue, upgradePriceGetValue);
        }
        // Example: price 4.99 with a name set yields the with-price string formatted with (name,
        // 4.99). A null LiveData or null value yields the plain upgrade_ad string, and the name is
        // not read.
        if ((dirtyFlags & 0x43L) != 0) {


                // read (!upgradePriceGetValueNull) ? (R.string.live_tv_ad_free_session_upgrade_ad_with_price) : (R.string.live_tv_ad_free_session_upgrade_ad)
                UIResourcesReplicatedSubscribePrice = ((upgradePriceGetValueNull ? mboundView5.getResources().getString(R.string.live_tv_ad_free_session_upgrade_ad) : boundViewing3DialogTextDownloadsToDevicePrice2));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            CustomBindingAdapter.setText(this.mboundView1, boundViewing3DialogTextDownloadsToDevicePrice);
            CustomBindingAdapter.setVisibility(this.mboundView2, isNoFill);
            CustomBindingAdapter.setVisibility(this.mboundView3, isNoFill);
            CustomBindingAdapter.setVisibility(this.mboundView4, isNoFillNot);
            CustomBindingAdapter.setVisibility(this.mboundView7, isNoFillNot);
        }
        // Listeners are passed straight to the views, so null values reach setOnClickListener
        // unchanged.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView3.setOnClickListener(onCloseClicked);
            this.mboundView7.setOnClickListener(onCloseClicked);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView4.setOnClickListener(onContinueWithAdsClicked);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            CustomBindingAdapter.setText(this.mboundView5, UIResourcesReplicatedSubscribePrice);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView6.setOnClickListener(onContinueWithPurchaseClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
