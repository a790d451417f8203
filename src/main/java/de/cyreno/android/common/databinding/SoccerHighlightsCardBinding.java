/*
 * Declares the three bindable inputs of the highlights card, a game and two competing teams, as
 * fields that subclasses can read. It also declares the abstract setters through which a subclass
 * stores each value.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;

public abstract class SoccerHighlightsCardBinding extends ViewDataBinding {
  @Bindable
  protected SoccerGame mGame;

  @Bindable
  protected SoccerCompetitionTeam mTeamA;

  @Bindable
  protected SoccerCompetitionTeam mTeamB;

  protected SoccerHighlightsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setGame(@Nullable SoccerGame Game);

  public abstract void setTeamA(@Nullable SoccerCompetitionTeam TeamA);

  public abstract void setTeamB(@Nullable SoccerCompetitionTeam TeamB);
}
