/*
 * Binds an in-house ad to a card so that tapping the card calls the ad's onClick with the tapped
 * view's context. Setting the ad only stores it and marks bit 0x1. No view shows ad data, so
 * executeBindings does work only on a full rebind (bit 0x2), when it attaches the single click
 * callback. The callback looks up the current ad on every tap.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.generated.callback.OnClickListener;
import de.cyreno.android.common.in_house_ads.InHouseAd;

public class EpgHighlightsIapAdCardBindingImpl extends EpgHighlightsIapAdCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container and space are found by id into slots 1 and 2 of the 3-slot array, while the
        // card is the tagged root at slot 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public EpgHighlightsIapAdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EpgHighlightsIapAdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ConstraintLayout) bindings[1], (View) bindings[2]);
        // Only the card was tagged, so only its tag is cleared.
        this.card.setTag(null);
        setRootTag(root);
        this.mCallback = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and 0x1 belongs to the ad.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ad == variableId) {
            setAd((InHouseAd) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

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

        // The ad bit alone reaches nothing here, because the listener looks the ad up on each
        // click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ad
        InHouseAd ad = mAd;
        // ad != null
        boolean adJavaLangObjectNull = false;

        // A tap before any ad is set, or after it is set to null, does nothing. A null view is
        // skipped as well, since its context is needed.
        adJavaLangObjectNull = (ad) != (null);
        if (adJavaLangObjectNull) {
            if ((callbackArg_0) != (null)) {

                callbackArg_0.getContext();
                ad.onClick(callbackArg_0.getContext());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
