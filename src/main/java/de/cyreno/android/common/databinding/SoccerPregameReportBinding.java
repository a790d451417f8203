/*
 * Declares the binding for a pregame report layout. Nine views are stored as final fields after
 * the base setup: kickoff, referee and stadium title and value texts, a visitors text and two
 * separator views. Two bindable variables sit alongside them: the game, and a function that turns
 * a game into kickoff text. The abstract setters let a concrete subclass record each variable for
 * its binding pass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerGame;

import java8.util.function.Function;

public abstract class SoccerPregameReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateKickoff;

  @NonNull
  public final TextView nameReferee;

  @NonNull
  public final TextView nameStadium;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView titleKickoff;

  @NonNull
  public final TextView titleReferee;

  @NonNull
  public final TextView titleStadium;

  @NonNull
  public final TextView visitorsStadium;

  /**
   * Kept as a function so the caller decides how a game becomes kickoff text. Nothing in this
   * class applies it.
   */
  @Bindable
  protected Function<SoccerGame, String> mKickoffFormatter;

  @Bindable
  protected SoccerGame mGame;

  protected SoccerPregameReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateKickoff, TextView nameReferee, TextView nameStadium, View separator1,
      View separator2, TextView titleKickoff, TextView titleReferee, TextView titleStadium,
      TextView visitorsStadium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateKickoff = dateKickoff;
    this.nameReferee = nameReferee;
    this.nameStadium = nameStadium;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.titleKickoff = titleKickoff;
    this.titleReferee = titleReferee;
    this.titleStadium = titleStadium;
    this.visitorsStadium = visitorsStadium;
  }

  public abstract void setKickoffFormatter(
      @Nullable Function<SoccerGame, String> kickoffFormatter);

  public abstract void setGame(@Nullable SoccerGame game);

}
