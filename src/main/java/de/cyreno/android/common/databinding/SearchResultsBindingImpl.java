/*
 * Shows or hides the search progress bar from an ObservableBoolean. setLoading registers the
 * observable as local field 0 and marks bit 0x1. Later changes inside the observable arrive
 * through onFieldChange and onChangeLoading, which set the same bit. executeBindings reads the
 * current value and sets the progress bar to VISIBLE or GONE. The list and the empty view are only
 * looked up by id and never written.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchResultsBindingImpl extends SearchResultsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar in slot 1 has no id entry; it is found through its layout tag, which
        // the constructor clears.
        sViewsWithIds.put(de.cyreno.android.common.R.id.list, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.empty, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration
        // uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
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
        if (de.cyreno.android.common.BR.loading == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
        // Registering first makes a replaced observable stop notifying this binding and the new
        // one start; passing null just drops the old listener.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, and only that id marks the binding
        // dirty; any other field id returns false.
        if (fieldId == de.cyreno.android.common.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        int LoadingProgressVISIBLEProgressGONE = 0;
        androidx.databinding.ObservableBoolean loading = mLoading;
        boolean loadingGet = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable leaves loadingGet false, so the progress bar is hidden.
                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingGet) {
                        // These bits record the chosen branch only in the local copy; mDirtyFlags
                        // is not touched.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read loading.get() ? View.VISIBLE : View.GONE
                LoadingProgressVISIBLEProgressGONE = ((loadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.progress.setVisibility(LoadingProgressVISIBLEProgressGONE);
        }
    }
}
