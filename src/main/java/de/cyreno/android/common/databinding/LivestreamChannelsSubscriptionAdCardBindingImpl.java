/*
 * Binds the in-house ad card. setAd stores the ad and sets bit 0x1, and invalidateAll's bit 0x2
 * makes executeBindings attach one click listener to the card. A click reaches
 * _internalCallbackOnClick, which reads the current ad and calls its onClick with the context of
 * the clicked view. The ad drives no view property here, so a pass with only bit 0x1 set changes
 * no view.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class LivestreamChannelsSubscriptionAdCardBindingImpl extends LivestreamChannelsSubscriptionAdCardBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // container and space have no binding expressions and are registered by id at slots 1 and
        // 2; the card is the root at slot 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.space, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public LivestreamChannelsSubscriptionAdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivestreamChannelsSubscriptionAdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the ad is a plain field, not an observable one.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and that is the bit executeBindings checks before wiring the
                // click listener.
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
        // Any other variable id is rejected with false and nothing is stored.
        if (BR.ad == variableId) {
            setAd((de.cyreno.android.common.in_house_ads.InHouseAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAd(@Nullable de.cyreno.android.common.in_house_ads.InHouseAd Ad) {
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ad);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields exist, so every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Wired once per full invalidate; the listener reads mAd on each click, so setAd needs
            // no rewiring.
            this.card.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Ad != null
        boolean adJavaLangObjectNull = false;
        // Ad != null && v != null
        boolean adJavaLangObjectNullVJavaLangObjectNull = false;
        // Ad
        de.cyreno.android.common.in_house_ads.InHouseAd ad = mAd;
        // v
        android.view.View v = callbackArg_0;



        // The click is ignored unless both the ad and the clicked view are non-null; the ad is
        // read at click time, so the latest setAd value is used.
        adJavaLangObjectNull = (ad) != (null);
        adJavaLangObjectNullVJavaLangObjectNull = (adJavaLangObjectNull) && ((v) != (null));
        if (adJavaLangObjectNullVJavaLangObjectNull) {


            ad.onClick(v.getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): null
    flag mapping end*/
}
