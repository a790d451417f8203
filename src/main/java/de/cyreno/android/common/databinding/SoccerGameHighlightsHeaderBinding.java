/*
 * Declares the binding for a game highlights header that shows two teams, teamA and teamB, and
 * offers static inflate methods. The three-argument inflate passes the default
 * DataBindingComponent from DataBindingUtil to the four-argument form. That form inflates the
 * soccer_game_highlights_header layout through inflateInternal and returns the binding typed as
 * this class.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.R;

public abstract class SoccerGameHighlightsHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SoccerCompetitionTeam mTeamA;
  @Bindable
  protected SoccerCompetitionTeam mTeamB;

  protected SoccerGameHighlightsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setTeamA(@Nullable SoccerCompetitionTeam teamA);
  public abstract void setTeamB(@Nullable SoccerCompetitionTeam teamB);

  @NonNull
  public static SoccerGameHighlightsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static SoccerGameHighlightsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when it is false, root only
    // supplies layout parameters and may be null.
    return androidx.databinding.ViewDataBinding.<SoccerGameHighlightsHeaderBinding>inflateInternal(inflater, R.layout.soccer_game_highlights_header, root, attachToRoot, component);
  }

}
