/*
 * Declares the binding for a soccer table link card: three views fixed at construction and five
 * bindable inputs (relegation strategy, button text, teams, competition and click listener) that a
 * subclass stores and pushes to the views. The inputs are protected so the subclass can read them
 * when it rebinds. There are no getters, so callers supply values only through the abstract
 * setters or setVariable.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.soccer.util.RelegationStrategy;

import java.util.Collection;

public abstract class SoccerTableLinkBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView channelButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected RelegationStrategy mRelegationStrategy;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected Collection<SoccerCompetitionTeam> mTeams;

  @Bindable
  protected SoccerCompetition mCompetition;

  @Bindable
  protected View.OnClickListener mOnTableLinkClickListener;

  /**
   * Only stores the view references; _localFieldCount is handed to the base class as the number of
   * observable slots it tracks.
   */
  protected SoccerTableLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView channelButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.channelButton = channelButton;
    this.title = title;
  }

  public abstract void setRelegationStrategy(@Nullable RelegationStrategy relegationStrategy);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setTeams(@Nullable Collection<SoccerCompetitionTeam> teams);

  public abstract void setCompetition(@Nullable SoccerCompetition competition);

  public abstract void setOnTableLinkClickListener(@Nullable View.OnClickListener onTableLinkClickListener);
}
