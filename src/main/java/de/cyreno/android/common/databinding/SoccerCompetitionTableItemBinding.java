/*
 * Declares the six bindable inputs of a standings table row: a team and five boolean flags
 * (showIndicators, isTopTeam, isBottomTeam, isTopRelegationTeam, isBottomRelegationTeam). Every
 * setter is abstract, so a subclass decides how each input marks itself dirty and changes the row.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;

public abstract class SoccerCompetitionTableItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean mShowIndicators;
  @Bindable
  protected boolean mIsBottomRelegationTeam;
  @Bindable
  protected SoccerCompetitionTeam mTeam;
  @Bindable
  protected boolean mIsTopRelegationTeam;
  @Bindable
  protected boolean mIsTopTeam;
  @Bindable
  protected boolean mIsBottomTeam;

  protected SoccerCompetitionTableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setShowIndicators(boolean showIndicators);
  public abstract void setIsBottomRelegationTeam(boolean isBottomRelegationTeam);
  /**
   * Only the team can be null; the five flags are primitives and start as false until set.
   */
  public abstract void setTeam(@Nullable SoccerCompetitionTeam team);
  public abstract void setIsTopRelegationTeam(boolean isTopRelegationTeam);
  public abstract void setIsTopTeam(boolean isTopTeam);
  public abstract void setIsBottomTeam(boolean isBottomTeam);

}
