/*
 * Binds two soccer teams to a header row: each team's small phone image goes into an image view
 * and its nickname into a text view, with team A on views 1 and 2 and team B on views 3 and 4.
 * Setting a team stores it, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose team
 * changed. invalidateAll runs at the end of construction and sets the bit that makes both teams
 * refresh on the first pass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.BR;

public class SoccerGameHighlightsHeaderBindingImpl extends SoccerGameHighlightsHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.cyreno.android.common.ui.views.ShadowImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final de.cyreno.android.common.ui.views.ShadowImageView mboundView4;

    /**
     * Collects the five views of the inflated root into an array, indices 0 to 4, and hands it to
     * the private constructor; no included layouts and no extra id-mapped views are given.
     */
    public SoccerGameHighlightsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the tag on each view taken from the array and marks the root, then invalidates, so
     * the first executeBindings fills every view even if no team has been set yet.
     */
    private SoccerGameHighlightsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyreno.android.common.ui.views.ShadowImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.cyreno.android.common.ui.views.ShadowImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit. Both refresh masks in executeBindings, 0x5 and 0x6, include it, so
     * one pass updates both teams' views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the all-ones starting value
     * that invalidateAll replaces.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id and returns false for any id other than teamA or teamB, so the
     * caller can tell the variable does not belong to this layout. A value of another type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.teamA == variableId) {
            setTeamA((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (BR.teamB == variableId) {
            setTeamB((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the team before setting flag 0x1, so the rebind reads the new value. The bit is OR-ed
     * in, which keeps any bit already pending for team B.
     */
    @Override
    public void setTeamA(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamA) {
        this.mTeamA = TeamA;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamA);
        super.requestRebind();
    }
    /**
     * Same steps as setTeamA, but with bit 0x2, which only the team B mask 0x6 picks up.
     */
    @Override
    public void setTeamB(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamB) {
        this.mTeamB = TeamB;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teamB);
        super.requestRebind();
    }

    /**
     * The base class receives a local field count of 0, so no observed field is tracked and this
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the flags under the lock, so a setter called during this pass sets fresh
     * bits that the next pass handles.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
        de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
        java.lang.String teamBNickname = null;
        java.lang.String teamAImageSmallPhone = null;
        java.lang.String teamBImageSmallPhone = null;
        java.lang.String teamANickname = null;

        // Mask 0x5 is the team A bit 0x1 plus the invalidate bit 0x4. For example, after only
        // setTeamB the flags are 0x2, and 0x2 & 0x5 is 0, so team A is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null team, the image and nickname stay null and are passed to the adapter
            // calls below as null.
            if (teamA != null) {
                // read teamA.imageSmallPhone
                teamAImageSmallPhone = teamA.getImageSmallPhone();
                // read teamA.nickname
                teamANickname = teamA.getNickname();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (teamB != null) {
                // read teamB.nickname
                teamBNickname = teamB.getNickname();
                // read teamB.imageSmallPhone
                teamBImageSmallPhone = teamB.getImageSmallPhone();
            }
        }
        // Values are all read first and applied afterwards, under the same masks used to read
        // them.
        if ((dirtyFlags & 0x5L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, teamAImageSmallPhone);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView2, teamANickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, teamBNickname);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView4, teamBImageSmallPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamA
        flag 1 (0x2L): teamB
        flag 2 (0x4L): null
    flag mapping end*/
}
