/*
 * Loads a team's large phone image into the header's club emblem. setTeam stores the team and sets
 * dirty bit 0x1, and invalidateAll sets the full-rebind bit 0x2. executeBindings runs its work
 * when either bit is set, reads the image string only from a non-null team, and passes the result
 * to CustomBindingAdapter.loadImage.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class ItemHeaderTeamDetailBindingImpl extends ItemHeaderTeamDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHeaderTeamDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 the emblem ImageView handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderTeamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.clubEmblem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns false for any variable id other than team, so the caller learns the value was
        // not applied.
        if (BR.team == variableId) {
            setTeam((SoccerTeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable SoccerTeam Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.team);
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
            // Flags are copied and cleared under the lock, so a setTeam arriving during this pass
            // marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // team.getImageLargePhone()
        String teamGetImageLargePhone = null;
        // team
        SoccerTeam team = mTeam;

        // team != null
        boolean teamJavaLangObjectNull = false;

        // Mask 0x3 matches a changed team (0x1) or a full rebind (0x2); on the first pass
        // mDirtyFlags is 0x2, so the emblem is bound even if no team was ever set.
        if ((dirtyFlags & 0x3L) != 0) {

            teamJavaLangObjectNull = (team) != (null);
            if (teamJavaLangObjectNull) {


                teamGetImageLargePhone = team.getImageLargePhone();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null team leaves the image string null, and it is still handed to loadImage, so
            // clearing the team also rebinds the emblem with null.
            CustomBindingAdapter.loadImage(this.clubEmblem, teamGetImageLargePhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
