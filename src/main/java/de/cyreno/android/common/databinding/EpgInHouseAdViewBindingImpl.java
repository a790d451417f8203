/*
 * Makes a frame clickable for an in-house ad. A full rebind attaches one click callback to the
 * frame, and each tap passes the frame's context to the ad's onClick. The layout holds a single
 * view, the root frame, so no id lookups are needed.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.generated.callback.OnClickListener;
import de.cyreno.android.common.in_house_ads.InHouseAd;

public class EpgInHouseAdViewBindingImpl extends EpgInHouseAdViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are looked up, because the one slot holds the tagged root frame.
        sViewsWithIds = null;
    }

    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public EpgInHouseAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EpgInHouseAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        this.mCallback = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full rebind, and the bit 0x1 set by setInHouseAd drives no view.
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
        if (BR.inHouseAd == variableId) {
            setInHouseAd((InHouseAd) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInHouseAd(@Nullable InHouseAd InHouseAd) {
        // Storing the ad is enough for clicks, since the callback reads mInHouseAd at tap time.
        this.mInHouseAd = InHouseAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inHouseAd);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // inHouseAd != null
        boolean inHouseAdJavaLangObjectNull = false;
        // inHouseAd
        InHouseAd inHouseAd = mInHouseAd;

        // With no ad the tap is dropped. A null view is dropped too, as its context is needed.
        inHouseAdJavaLangObjectNull = (inHouseAd) != (null);
        if (inHouseAdJavaLangObjectNull) {
            if ((callbackArg_0) != (null)) {

                callbackArg_0.getContext();
                inHouseAd.onClick(callbackArg_0.getContext());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is nothing to react to.
        return false;
    }

}
