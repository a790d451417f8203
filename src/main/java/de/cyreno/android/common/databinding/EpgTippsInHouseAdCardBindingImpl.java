/*
 * Binds an in-house ad to its card so that clicking the card hands the click to the ad. The card's
 * click listener is attached only on a full refresh and leads to _internalCallbackOnClick, which
 * reads the current ad at click time. setAd therefore only has to store the ad; its flag bit
 * causes no view updates.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.in_house_ads.InHouseAd;

public class EpgTippsInHouseAdCardBindingImpl extends EpgTippsInHouseAdCardBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container and space have ids but no expressions, so they take slots 1 and 2 of the
        // three-slot array, with the card at 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.space, 2);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;

    public EpgTippsInHouseAdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpgTippsInHouseAdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.card.setTag(null);
        setRootTag(root);
        // The listener receives this binding as its target and source id 1.
        mCallback6 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh and 0x1 marks a new ad; only 0x2 leads to view work.
                mDirtyFlags = 0x2L;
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
        if (BR.ad == variableId) {
            setAd((InHouseAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAd(@Nullable InHouseAd Ad) {
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ad);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener does not depend on the ad, so it is set only on a full refresh; bit 0x1
        // from setAd alone changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setOnClickListener(mCallback6);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.cyreno.android.common.in_house_ads.InHouseAd ad = mAd;
        // ad != null
        boolean adJavaLangObjectNull = false;

        adJavaLangObjectNull = (ad) != (null);
        // With only one click source, sourceId is not checked; a null ad or null view makes the
        // click do nothing, otherwise the ad gets the view's Context.
        if (adJavaLangObjectNull && callbackArg_0 != null) {
            ad.onClick(callbackArg_0.getContext());
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
