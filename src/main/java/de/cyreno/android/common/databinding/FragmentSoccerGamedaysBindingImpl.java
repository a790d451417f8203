/*
 * Binds the game-days layout and keeps the soft progress bar's visibility in step with an
 * ObservableBoolean. setLoadingSoft stores the flag, observes it as local field 0, sets dirty bit
 * 0x1 and requests a rebind; when the observed value changes, onFieldChange routes to
 * onChangeLoadingSoft, which sets the same bit. executeBindings then reads the value once and
 * hands it to the visibility adapter whenever bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSoccerGamedaysBindingImpl extends FragmentSoccerGamedaysBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids and no expressions are listed; the progress bar, at slot 1, is found
        // through its binding tag instead.
        sViewsWithIds.put(de.cyreno.android.common.R.id.loadingUi, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.list, 3);
        sViewsWithIds.put(de.cyreno.android.common.R.id.btnTop, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSoccerGamedaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, progress bar at 1, and the three id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSoccerGamedaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the one slot updateRegistration uses for the observed
        // loading flag.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (de.cyreno.android.common.ui.data.LoadingUI) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // The progress bar and the root carry tags only for mapping, so both are cleared before
        // the root is tagged with this binding.
        this.progressSoft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the only check in executeBindings includes
                // it.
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
        if (BR.loadingSoft == variableId) {
            setLoadingSoft((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingSoft(@Nullable androidx.databinding.ObservableBoolean LoadingSoft) {
        // updateRegistration drops the listener on any previous flag before observing this one, so
        // an old flag no longer triggers rebinds; passing null only drops it.
        updateRegistration(0, LoadingSoft);
        this.mLoadingSoft = LoadingSoft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingSoft);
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
        // ObservableBoolean.set reports BR._all, so a toggle lands here; returning true makes the
        // base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingSoft = mLoadingSoft;
        // A null flag counts as false, which the visibility adapter then receives.
        boolean loadingSoftGetValue = false;

        // The value is read even when no bit is set, but only applied behind the mask. Example:
        // after a toggle the flags are 0x1 and 0x1 & 0x3 is nonzero, so the adapter runs; a later
        // pass with flags 0 applies nothing.
        if (loadingSoft != null) {
            // read loadingSoft.get()
            loadingSoftGetValue = loadingSoft.get();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setVisibility(this.progressSoft, loadingSoftGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingSoft
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
