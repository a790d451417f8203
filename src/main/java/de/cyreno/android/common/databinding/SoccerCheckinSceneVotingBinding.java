/*
 * Declares the binding for the soccer check-in voting scene, which shows three radio buttons: one
 * for each team and a neutral choice. It holds the two teams, the game, an observable selected
 * team id and a radio group check-change listener. The card binding forwards all of these to it. A
 * subclass implements the abstract setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;

public abstract class SoccerCheckinSceneVotingBinding extends ViewDataBinding {
    @Bindable
    protected SoccerCompetitionTeam mTeamA;
    @Bindable
    protected SoccerCompetitionTeam mTeamB;
    @Bindable
    protected SoccerGame mGame;
    /**
     * Kept as the observable holder, not as an int, so that a change to the selection can be
     * observed through the shared object.
     */
    @Bindable
    protected ObservableInt mSelectedTeamId;
    /**
     * Check-change listener for the radio group, supplied by whoever binds the card.
     */
    @Bindable
    protected RadioGroup.OnCheckedChangeListener mOnCheckinListener;
    @NonNull
    public final RadioButton neutral;
    /**
     * These radio buttons are the team choices, even though their names read like text labels.
     */
    @NonNull
    public final RadioButton teamAName;
    @NonNull
    public final RadioButton teamBName;

    /**
     * The three radio buttons are fixed at construction and exposed so that callers can reach them
     * directly.
     */
    protected SoccerCheckinSceneVotingBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, RadioButton neutral, RadioButton teamAName,
                                              RadioButton teamBName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.neutral = neutral;
        this.teamAName = teamAName;
        this.teamBName = teamBName;
    }

    public abstract void setTeamA(@Nullable SoccerCompetitionTeam teamA);

    public abstract void setTeamB(@Nullable SoccerCompetitionTeam teamB);

    public abstract void setGame(@Nullable SoccerGame game);

    public abstract void setSelectedTeamId(@Nullable ObservableInt selectedTeamId);

    public abstract void setOnCheckinListener(
            @Nullable RadioGroup.OnCheckedChangeListener onCheckinListener);

}
