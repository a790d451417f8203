/*
 * Binds a highlights card. The two teams go to an included header layout that has its own binding,
 * and the game goes to both a penalty view and an events view. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings pushes only the changed values and then runs
 * the header binding's pending work in the same pass. Invalidation, the pending-state check and
 * the lifecycle owner are all forwarded to the header binding, so parent and child stay in step.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerHighlightsCardBindingImpl extends SoccerHighlightsCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has five slots. The header layout is included inside the view at index
        // 1, and its binding is stored at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"soccer_game_highlights_header"},
            new int[] {4},
            new int[] {R.layout.soccer_game_highlights_header});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final de.cyreno.android.common.databinding.SoccerGameHighlightsHeaderBinding mboundView11;
    @NonNull
    private final de.cyreno.android.common.soccer.views.SoccerPenaltyView mboundView2;
    @NonNull
    private final de.cyreno.android.common.soccer.views.SoccerGameEventsView mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SoccerHighlightsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SoccerHighlightsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.cyreno.android.common.databinding.SoccerGameHighlightsHeaderBinding) bindings[4];
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (de.cyreno.android.common.soccer.views.SoccerPenaltyView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.cyreno.android.common.soccer.views.SoccerGameEventsView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so a full refresh also redraws the teams.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because that work is run from this
        // binding's executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.teamA == variableId) {
            setTeamA((SoccerCompetitionTeam) variable);
        }
        else if (BR.teamB == variableId) {
            setTeamB((SoccerCompetitionTeam) variable);
        }
        else if (BR.game == variableId) {
            setGame((SoccerGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeamA(@Nullable SoccerCompetitionTeam TeamA) {
        this.mTeamA = TeamA;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamA);
        super.requestRebind();
    }
    public void setTeamB(@Nullable SoccerCompetitionTeam TeamB) {
        this.mTeamB = TeamB;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teamB);
        super.requestRebind();
    }
    public void setGame(@Nullable SoccerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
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
        de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
        de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
        de.cyreno.android.api.models.SoccerGame game = mGame;
        // For example, after only setGame the flags are 0x4; both 0x4 & 0x9 and 0x4 & 0xa are 0,
        // so the header keeps its teams and only the two game views are updated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView11.setTeamA(teamA);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView11.setTeamB(teamB);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setGame(game);
            this.mboundView3.setGame(game);
        }
        // This runs after the team setters above, so the header binds the values just passed to it
        // within this same pass.
        executeBindingsOn(mboundView11);
    }
}
