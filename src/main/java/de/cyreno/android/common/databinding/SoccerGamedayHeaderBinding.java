/*
 * Declares the two bindable inputs of a gameday header, the competition and the gameday, as fields
 * that subclasses can read. It also declares the abstract setters through which a subclass stores
 * them.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.soccer.competitions.CompetitionGamedayAdapter;

public abstract class SoccerGamedayHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SoccerCompetition mCompetition;

  @Bindable
  protected CompetitionGamedayAdapter.GameDay mGameday;

  protected SoccerGamedayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setCompetition(@Nullable SoccerCompetition Competition);

  public abstract void setGameday(@Nullable CompetitionGamedayAdapter.GameDay Gameday);
}
