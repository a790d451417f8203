/*
 * Binds the EPG list layout to two variables: an ObservableBoolean that shows or hides the soft
 * progress bar, and a Joda DateTime handed to the time picker view. Each setter sets its own bit
 * in mDirtyFlags (0x1 for loading, 0x2 for time) and requests a rebind. executeBindings later
 * takes the flags, clears them and updates only the views whose inputs changed. The bit 0x4 stands
 * for "everything" and is part of both masks, so a full refresh rewrites both views.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class FragmentEpgListBindingImpl extends FragmentEpgListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 3–6 of the bindings
        // array, so mapBindings can place them next to the root (0), progress bar (1) and time
        // picker (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.loadingUi, 4);
        sViewsWithIds.put(R.id.contentScrim, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentEpgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: the root, two bound views and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEpgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only loadingSoft, in slot 0, is watched for
        // changes.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (de.cyreno.android.common.ui.data.LoadingUI) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (de.cyreno.android.common.epg.ui.views.EpgTimePickerView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // These views carry tags that mapBindings uses only to find them. Once the views are held
        // in fields, the tags are reset to null.
        this.mboundView0.setTag(null);
        this.progressSoft.setTag(null);
        this.timePickerView.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, so the first pass writes the progress bar visibility and the
        // picker time even if no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids that this layout does not declare return false, so a caller can tell that the
        // variable was not applied.
        if (BR.loadingSoft == variableId) {
            setLoadingSoft((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.epgTime == variableId) {
            setEpgTime((org.joda.time.DateTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingSoft(@Nullable androidx.databinding.ObservableBoolean LoadingSoft) {
        // Moves the listener in slot 0 from the old ObservableBoolean to this one, so later set()
        // calls on it reach onFieldChange and mark bit 0x1.
        updateRegistration(0, LoadingSoft);
        this.mLoadingSoft = LoadingSoft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingSoft);
        super.requestRebind();
    }
    @Override
    public void setEpgTime(@Nullable org.joda.time.DateTime EpgTime) {
        // The DateTime is not observed: changing it in place does nothing, and only a new call
        // here refreshes the picker.
        this.mEpgTime = EpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.epgTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingSoft((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingSoft(androidx.databinding.ObservableBoolean LoadingSoft, int fieldId) {
        // An ObservableBoolean reports its own value change with BR._all. Other field ids are
        // ignored and return false, so they cause no rebind.
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingSoft = mLoadingSoft;
        boolean loadingSoftGet = false;
        int loadingSoftProgressSoftAndroidVisibilityViewGONEViewVISIBLE = 0;
        org.joda.time.DateTime epgTime = mEpgTime;

        if ((dirtyFlags & 0x5L) != 0) {


                // When no ObservableBoolean is set, loadingSoftGet stays false and the progress
                // bar ends up GONE.
                if (loadingSoft != null) {
                    // read loadingSoft.get()
                    loadingSoftGet = loadingSoft.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(loadingSoftGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loadingSoft.get() ? View.VISIBLE : View.GONE
                loadingSoftProgressSoftAndroidVisibilityViewGONEViewVISIBLE = ((loadingSoftGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: after setLoadingSoft the flags are 0x1. 0x1 & 0x5 is nonzero, so the visibility
        // is written. 0x1 & 0x6 is zero, so the picker is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressSoft.setVisibility(loadingSoftProgressSoftAndroidVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The time goes through a static method on EpgTimePickerView with the view and the
            // value, which may be null when no time was set.
            de.cyreno.android.common.epg.ui.views.EpgTimePickerView.setEpgTime(this.timePickerView, epgTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
