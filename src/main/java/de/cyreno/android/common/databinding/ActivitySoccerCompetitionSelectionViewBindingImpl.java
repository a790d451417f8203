/*
 * Passes a competitions map into the CompetitionSelectionView held in a FrameLayout root.
 * setCompetitions stores the map, marks bit 0 dirty under the lock and requests a rebind, and
 * executeBindings later hands the stored map to the view. The map is a plain field with no
 * observer. Changes made inside it therefore reach the view only when setCompetitions is called
 * again.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivitySoccerCompetitionSelectionViewBindingImpl extends ActivitySoccerCompetitionSelectionViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.cyreno.android.common.soccer.competitions.CompetitionSelectionView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySoccerCompetitionSelectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, the two views are found by binding tags: the root at index 0 and the
        // selection view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySoccerCompetitionSelectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because nothing watches the map for changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyreno.android.common.soccer.competitions.CompetitionSelectionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind and lies inside the 0x3 mask, so the view
                // receives the map again.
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
        if (BR.competitions == variableId) {
            // A value that is not a Map throws ClassCastException here. The key and value types
            // are not checked at this point.
            setCompetitions((java.util.Map<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompetitions(@Nullable java.util.Map<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> Competitions) {
        this.mCompetitions = Competitions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.competitions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change callback can arrive, so this always reports that
        // nothing was handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together, so a setter that runs during binding
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // A null map is passed on to the view as null. The view call runs when bit 0 or bit 1 is
        // set, for example with flags 0x1 after setCompetitions.
        java.util.Map<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> competitions = mCompetitions;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setCompetitions(competitions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): competitions
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
