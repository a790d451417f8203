/*
 * Declares the views and the team variable of a reminder settings row for a soccer team; a
 * subclass supplies setTeam and the actual binding.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerTeam;

public abstract class ReminderSettingsSoccerTeamItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the current team, which getTeam returns; only the subclass's setTeam assigns it.
   */
  @Bindable
  protected SoccerTeam mTeam;

  /**
   * Receives views the subclass has already located; the field count goes to ViewDataBinding for
   * tracking observable fields.
   */
  protected ReminderSettingsSoccerTeamItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnRemove, FrameLayout image, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setTeam(@Nullable SoccerTeam team);

  @Nullable
  public SoccerTeam getTeam() {
    return mTeam;
  }
}
