/*
 * Declares the binding for the team detail header layout: it exposes the club emblem ImageView and
 * holds the SoccerTeam whose image a concrete subclass loads into it. The static bind methods
 * attach to an already inflated view of R.layout.item_header_team_detail and return the binding
 * cast to this type.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;

public abstract class ItemHeaderTeamDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clubEmblem;

  @Bindable
  protected SoccerTeam mTeam;

  protected ItemHeaderTeamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clubEmblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubEmblem = clubEmblem;
  }

  public abstract void setTeam(@Nullable SoccerTeam team);

  public static ItemHeaderTeamDetailBinding bind(@NonNull View view) {
    // Passes the default DataBindingComponent from DataBindingUtil, so callers need not supply
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderTeamDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderTeamDetailBinding)bind(component, view, R.layout.item_header_team_detail);
  }

  @Nullable
  public SoccerTeam getTeam() {
    // Returns whatever setTeam last stored, which may be null.
    return mTeam;
  }
}
