/*
 * Binds a single card view so that a click on it runs a caller-supplied Runnable. The constructor
 * maps the root card, creates one click callback with source id 1 and marks the binding for a full
 * rebind. executeBindings attaches that callback to the card only when the full-rebind bit 0x2 is
 * set. setOnCardClicked just stores the Runnable and sets bit 0x1, because the callback reads the
 * current Runnable at click time instead of capturing it during binding.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.generated.callback.OnClickListener;

public class IapSyncPurchasesCardBindingImpl extends IapSyncPurchasesCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback23;

    public IapSyncPurchasesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings fills a one-slot array whose index 0 is
        // the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IapSyncPurchasesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.onCardClicked == variableId) {
            setOnCardClicked((Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClicked(@Nullable Runnable OnCardClicked) {
        this.mOnCardClicked = OnCardClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCardClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested here, so a new Runnable from setOnCardClicked (bit 0x1) never
        // re-sets the listener; the attached callback picks the new value up on its own.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // onCardClicked != null
        boolean onCardClickedJavaLangObjectNull = false;
        // onCardClicked
        Runnable onCardClicked = mOnCardClicked;



        // The field is read into a local once and null-checked, so a click before any Runnable is
        // set, or after it is cleared with null, does nothing.
        onCardClickedJavaLangObjectNull = (onCardClicked) != (null);
        if (onCardClickedJavaLangObjectNull) {



            onCardClicked.run();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
