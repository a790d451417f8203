/*
 * Concrete comment-stream binding. Its one variable, a LiveData<Boolean>, is registered as
 * observed local field 0, so a change in the LiveData value marks the binding dirty. The next
 * executeBindings pass then pushes the new value into the pill's visibility. The included pill
 * layout is a child binding in slot 1. Invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to it, which keeps parent and child in step.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;

public class FragmentCommentStreamBindingImpl extends FragmentCommentStreamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 4 slots. The include at root index 0 puts the scroll_to_top_pill binding
        // into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"scroll_to_top_pill"},
            new int[] {1},
            new int[] {R.layout.scroll_to_top_pill});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.lbl_empty, 3);
    }

    public FragmentCommentStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommentStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the visibility LiveData and field 1 is the pill binding.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (de.cyreno.android.common.databinding.ScrollToTopPillBinding) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        // Registers the pill as local field 1, so its property changes arrive in onFieldChange.
        setContainedBinding(this.scrollTopPill);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 makes the next pass push visibility, because the mask tested is 0x5.
                mDirtyFlags = 0x4L;
        }
        // The pill is invalidated too, so a full refresh also rebinds the included layout.
        scrollTopPill.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent also reports pending work when only the pill has some.
        if (scrollTopPill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.cyreno.android.common.BR.scrollTopPillVisibility == variableId) {
            setScrollTopPillVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScrollTopPillVisibility(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ScrollTopPillVisibility) {
        // Moves the observer from the previous LiveData to the new one before the field is
        // replaced. Passing null just stops observing. LiveData updates reach this binding only
        // once a lifecycle owner has been set.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) ScrollTopPillVisibility);
        this.mScrollTopPillVisibility = ScrollTopPillVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.scrollTopPillVisibility);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The pill receives the same owner, so any LiveData it observes follows the same
        // lifecycle.
        scrollTopPill.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScrollTopPillVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeScrollTopPill((de.cyreno.android.common.databinding.ScrollToTopPillBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScrollTopPillVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ScrollTopPillVisibility, int fieldId) {
        // Only the BR._all field id marks the value dirty. That is the id a LiveData change is
        // reported with.
        if (fieldId == de.cyreno.android.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is recorded, but no mask in executeBindings tests it. The pill's own changes are
     * applied by executeBindingsOn.
     */
    private boolean onChangeScrollTopPill(de.cyreno.android.common.databinding.ScrollToTopPillBinding ScrollTopPill, int fieldId) {
        if (fieldId == de.cyreno.android.common.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ScrollTopPillVisibility = mScrollTopPillVisibility;
        java.lang.Boolean ScrollTopPillVisibilityGetValue = null;

        // 0x5 means the LiveData was replaced (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (ScrollTopPillVisibility != null) {
                    // read ScrollTopPillVisibility.getValue()
                    ScrollTopPillVisibilityGetValue = ScrollTopPillVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.scrollTopPill.setVisible(ScrollTopPillVisibilityGetValue);
        }
        // Runs the pill's pending bindings after this binding's, on every pass, whatever flags
        // were set.
        executeBindingsOn(scrollTopPill);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ScrollTopPillVisibility
        flag 1 (0x2L): ScrollTopPill
        flag 2 (0x4L): null
    flag mapping end*/
}
