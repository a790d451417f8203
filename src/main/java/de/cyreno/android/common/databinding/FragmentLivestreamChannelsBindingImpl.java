/*
 * Shows either the channel list or a text view, depending on one boolean, liveTvEnabled.
 * setLiveTvEnabled and setVariable store the value, mark dirty bit 0x1 and request a rebind, while
 * invalidateAll marks bit 0x2 instead. executeBindings takes and clears the dirty bits under the
 * object lock. If either bit was set, it gives the two views opposite visibilities. mDirtyFlags is
 * the state these methods share, and every access to it synchronizes on this.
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

public class FragmentLivestreamChannelsBindingImpl extends FragmentLivestreamChannelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentLivestreamChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three views into an array: index 0 is the root FrameLayout, 1 is
        // the RecyclerView passed up as list, and 2 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLivestreamChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first rebind apply visibilities even if
        // liveTvEnabled is never set; the field then reads false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, so the all-ones starting value is
                // dropped; bit 0x2 alone is enough to pass the 0x3 check in executeBindings.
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
        // Returns false for any id other than liveTvEnabled. For that id the value must be a
        // non-null Boolean, because it is unboxed.
        boolean variableSet = true;
        if (BR.liveTvEnabled == variableId) {
            setLiveTvEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveTvEnabled(boolean LiveTvEnabled) {
        this.mLiveTvEnabled = LiveTvEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveTvEnabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter called during this pass sets
            // its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean liveTvEnabled = mLiveTvEnabled;
        int androidxDatabindingViewDataBindingNullLiveTvEnabledViewGONE0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLiveTvEnabledViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(liveTvEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read liveTvEnabled ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxLiveTvEnabledViewVISIBLEViewGONE1 = (liveTvEnabled)?(View.GONE):(View.VISIBLE);
                // read liveTvEnabled ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingNullLiveTvEnabledViewGONE0 = (liveTvEnabled)?(View.VISIBLE):(View.GONE);
        }
        // Example: with liveTvEnabled true the list is VISIBLE and the text GONE; with false the
        // list is GONE and the text VISIBLE, so exactly one of them shows.
        if ((dirtyFlags & 0x3L) != 0) {

            this.list.setVisibility(androidxDatabindingViewDataBindingNullLiveTvEnabledViewGONE0);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLiveTvEnabledViewVISIBLEViewGONE1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a count of 0), so this always
        // reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveTvEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
