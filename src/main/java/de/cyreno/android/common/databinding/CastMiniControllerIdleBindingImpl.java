/*
 * Binds the idle cast mini-controller layout, where a click on btnDisconnect runs the current
 * disconnect Runnable. The constructor unpacks the views found by mapBindings and creates one
 * click callback with source id 1 that routes back to _internalCallbackOnClick. It then calls
 * invalidateAll so executeBindings attaches that callback. Setting the Runnable only stores it and
 * sets a flag; the callback reads the field at click time, so a new Runnable takes effect without
 * reattaching the listener.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class CastMiniControllerIdleBindingImpl extends CastMiniControllerIdleBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 2 and 3; the root takes slot 0 and btnDisconnect slot 1,
        // making the 4 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.imageContainer, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public CastMiniControllerIdleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CastMiniControllerIdleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots: the only variable is a plain Runnable, so nothing is observed and
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnDisconnect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 (full rebind) is set; it is the one bit executeBindings checks.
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
        if (BR.onDisconnectClickListener == variableId) {
            setOnDisconnectClickListener((Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnDisconnectClickListener(@Nullable Runnable OnDisconnectClickListener) {
        this.mOnDisconnectClickListener = OnDisconnectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onDisconnectClickListener);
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
        // Bit 0x1 from setOnDisconnectClickListener is cleared but not checked, so the click
        // listener is attached only on a full rebind, after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDisconnect.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onDisconnectClickListener
        java.lang.Runnable onDisconnectClickListener = mOnDisconnectClickListener;
        // onDisconnectClickListener != null
        boolean onDisconnectClickListenerJavaLangObjectNull = false;



        // A click while no Runnable is set is ignored; sourceId is not checked, as this binding
        // creates a single callback, id 1.
        onDisconnectClickListenerJavaLangObjectNull = (onDisconnectClickListener) != (null);
        if (onDisconnectClickListenerJavaLangObjectNull) {


            onDisconnectClickListener.run();
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): onDisconnectClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
