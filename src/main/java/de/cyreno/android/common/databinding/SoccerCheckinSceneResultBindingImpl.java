/*
 * Binds the result scene: the two team names are shown in text views, and the game is passed to
 * the result view. Each setter stores its value, sets one bit of mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the bits and touches only the views whose
 * variables changed. None of the variables is observable, so no change callbacks exist and updates
 * come only through the setters.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;

public class SoccerCheckinSceneResultBindingImpl extends SoccerCheckinSceneResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts. Only the barrier, which has an id but no
        // expressions, needs a slot of its own.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SoccerCheckinSceneResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are mapped as follows: 0 is the root, 1 and 2 are the team name views, 3
        // is the result view and 4 is the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SoccerCheckinSceneResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (de.cyreno.android.common.soccer.views.SoccerCheckinResultView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.teamAName.setTag(null);
        this.teamBName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, and it is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.teamA == variableId) {
            setTeamA((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (BR.teamB == variableId) {
            setTeamB((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
        }
        else if (BR.game == variableId) {
            setGame((de.cyreno.android.api.models.SoccerGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamA(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamA) {
        // teamA uses bit 0x1, teamB uses 0x2 and game uses 0x4. These are combined with 0x8 into
        // the masks 0x9, 0xa and 0xc.
        this.mTeamA = TeamA;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teamA);
        super.requestRebind();
    }
    @Override
    public void setTeamB(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamB) {
        this.mTeamB = TeamB;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.teamB);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable de.cyreno.android.api.models.SoccerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.game);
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
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
        de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
        de.cyreno.android.api.models.SoccerGame game = mGame;
        java.lang.String teamAGetName = null;
        java.lang.String teamBGetName = null;


        // A null team leaves the name null, so its text view gets null text. For example, setting
        // teamA only sets 0x1, which matches 0x9 but not 0xa, so only teamAName is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {



                if (teamA != null) {
                    // read teamA.getName()
                    teamAGetName = teamA.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (teamB != null) {
                    // read teamB.getName()
                    teamBGetName = teamB.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.teamAName, teamAGetName);
        }
        // The result view is updated only when the game changes or on a full refresh. Changes to
        // the teams alone leave it untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progress.setGame(game);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.teamBName, teamBGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
