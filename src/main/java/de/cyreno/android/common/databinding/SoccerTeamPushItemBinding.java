/*
 * Declares the binding for one selectable team row: an icon view and a name view fixed at
 * construction, plus a team and an observable selected flag that a subclass stores and binds. The
 * getters return whatever the subclass last stored.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.ui.views.ShadowImageView;

public abstract class SoccerTeamPushItemBinding extends ViewDataBinding {
  @NonNull
  public final ShadowImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  protected ObservableBoolean mSelected;

  @Bindable
  protected SoccerCompetitionTeam mTeam;

  protected SoccerTeamPushItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setSelected(@Nullable ObservableBoolean selected);

  public abstract void setTeam(@Nullable SoccerCompetitionTeam team);

  /**
   * Returns null until the subclass has stored a flag.
   */
  @Nullable
  public ObservableBoolean getSelected() {
    return mSelected;
  }

  @Nullable
  public SoccerCompetitionTeam getTeam() {
    return mTeam;
  }
}
