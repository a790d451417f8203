/*
 * Declares the binding for the soccer check-in result scene. It holds three bindable variables,
 * two teams and a game, and exposes four views: a constraint barrier, a result view, and two team
 * name text views. The abstract setters are implemented by a subclass, and the card binding calls
 * them to forward its own values.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.soccer.views.SoccerCheckinResultView;

public abstract class SoccerCheckinSceneResultBinding extends ViewDataBinding {
    @Bindable
    protected SoccerCompetitionTeam mTeamA;
    @Bindable
    protected SoccerCompetitionTeam mTeamB;
    @Bindable
    protected SoccerGame mGame;
    /**
     * Layout-only barrier that no bound expression writes to.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * Receives the current game from the bindings whenever the game changes.
     */
    @NonNull
    public final SoccerCheckinResultView progress;
    @NonNull
    public final TextView teamAName;
    @NonNull
    public final TextView teamBName;

    /**
     * The implementation passes 0 for _localFieldCount, because none of this scene's variables is
     * observable.
     */
    protected SoccerCheckinSceneResultBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, Barrier barrier, SoccerCheckinResultView progress,
                                              TextView teamAName, TextView teamBName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.progress = progress;
        this.teamAName = teamAName;
        this.teamBName = teamBName;
    }

    public abstract void setTeamA(@Nullable SoccerCompetitionTeam teamA);

    public abstract void setTeamB(@Nullable SoccerCompetitionTeam teamB);

    public abstract void setGame(@Nullable SoccerGame game);

}
