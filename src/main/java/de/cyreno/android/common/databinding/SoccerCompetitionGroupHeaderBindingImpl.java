/*
 * Shows a competition group header. setGroup stores the group, marks bit 0 and requests a rebind.
 * executeBindings then formats the soccer_competition_group string resource with the group as its
 * argument and writes the result into the root TextView. The 'all' bit 0x2 forces the same update
 * on the first bind.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class SoccerCompetitionGroupHeaderBindingImpl extends SoccerCompetitionGroupHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView groupText;

    public SoccerCompetitionGroupHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view itself is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SoccerCompetitionGroupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, since the group is a plain string.
        super(bindingComponent, root, 0
            );
        this.groupText = (TextView) bindings[0];
        this.groupText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the 'all' bit and is contained in the only mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the group id is recognised; any other id returns false.
        boolean variableSet = true;
        if (BR.group == variableId) {
            setGroup((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable java.lang.String Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change tracking, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String group = mGroup;
        java.lang.String groupTextResourcesGetStringSoccerCompetitionGroupGroup = null;

        // Formatting runs only when the group or the full-rebind bit is set, and the text is
        // resolved through the view's own resources.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read @string/soccer_competition_group
                    groupTextResourcesGetStringSoccerCompetitionGroupGroup = groupText.getResources().getString(R.string.soccer_competition_group, group);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setText(this.groupText, groupTextResourcesGetStringSoccerCompetitionGroupGroup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): all
    flag mapping end*/
}
