/*
 * Declares the bindings for a competition header: a public reference to the gameday button layout
 * and the bindable competition and gameday inputs, with abstract setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;

public abstract class SoccerCompetitionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnGameday;

  @Bindable
  protected SoccerCompetition mCompetition;

  @Bindable
  protected String mGameday;

  protected SoccerCompetitionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnGameday) {
    super(_bindingComponent, _root, _localFieldCount);
    // Supplied by the subclass constructor and fixed for the binding's lifetime, so callers can
    // reach the view directly.
    this.btnGameday = btnGameday;
  }

  public abstract void setCompetition(@Nullable SoccerCompetition competition);

  public abstract void setGameday(@Nullable String gameday);
}
