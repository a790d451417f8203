/*
 * Declares the views and the competition variable for a competition header row: a ConstraintLayout
 * row and an emblem ImageView, with the layout mapping and update logic left to a subclass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;

public abstract class CompetitionHeaderIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCompetitionRow;

  @NonNull
  public final ImageView leagueEmblem;

  @Bindable
  protected SoccerCompetition mCompetition;

  protected CompetitionHeaderIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCompetitionRow, ImageView leagueEmblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCompetitionRow = clCompetitionRow;
    this.leagueEmblem = leagueEmblem;
  }

  /**
   * Subclasses store the value and schedule a rebind, and the value can be read back through
   * getCompetition.
   */
  public abstract void setCompetition(@Nullable SoccerCompetition competition);

  @Nullable
  public SoccerCompetition getCompetition() {
    return mCompetition;
  }
}
