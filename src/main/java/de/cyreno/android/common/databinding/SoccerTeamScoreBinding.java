/*
 * Declares the view handles and bindable variables for a layout that shows two teams, each with an
 * icon and a name, and a score between them. Subclasses supply the setters that store each
 * variable and schedule a rebind. The static inflate methods inflate the soccer_team_score layout
 * through ViewDataBinding and cast the result, so callers get a binding already tied to that
 * layout. The public view fields are final, so they keep the views captured at construction.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.views.SoccerScoreView;

import java8.util.function.Consumer;

/**
 * Team score binding.
 */
@SuppressWarnings("unused")
public abstract class SoccerTeamScoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView scoreSuffix;

    @NonNull
    public final SoccerScoreView scoreView;

    @NonNull
    public final ImageView teamAIcon;

    @NonNull
    public final TextView teamAName;

    @NonNull
    public final ImageView teamBIcon;

    @NonNull
    public final TextView teamBName;

    /**
     * These protected fields hold the latest values passed to the setters. The implementation
     * reads them when it refreshes the views and again when a click arrives.
     */
    @Bindable
    protected SoccerGame mGame;
    @Bindable
    protected SoccerCompetitionTeam mTeamA;
    @Bindable
    protected SoccerCompetitionTeam mTeamB;
    @Bindable
    protected Consumer<SoccerCompetitionTeam> mOnTeamClickListener;

    /**
     * Takes the views that have already been located, in a fixed order. The implementation pulls
     * them out of its mapped bindings array and passes them in here.
     */
    protected SoccerTeamScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView scoreSuffix, SoccerScoreView scoreView, ImageView teamAIcon,
                                     TextView teamAName, ImageView teamBIcon, TextView teamBName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreSuffix = scoreSuffix;
        this.scoreView = scoreView;
        this.teamAIcon = teamAIcon;
        this.teamAName = teamAName;
        this.teamBIcon = teamBIcon;
        this.teamBName = teamBName;
    }

    public abstract void setGame(@Nullable SoccerGame game);

    public abstract void setTeamA(@Nullable SoccerCompetitionTeam team);

    public abstract void setTeamB(@Nullable SoccerCompetitionTeam team);

    public abstract void setOnTeamClickListener(@Nullable Consumer<SoccerCompetitionTeam> listener);

    @NonNull
    public static SoccerTeamScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // registered with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SoccerTeamScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // inflateInternal chooses the binding class from the layout id. The cast succeeds only
        // when that class for soccer_team_score extends this type.
        return (SoccerTeamScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.soccer_team_score, root, attachToRoot, bindingComponent);
    }

}
