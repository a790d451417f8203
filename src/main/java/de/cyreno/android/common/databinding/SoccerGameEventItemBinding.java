/*
 * Declares the binding for one game event row: four views exposed as public final fields, and five
 * bindable values (action icon, primary and secondary name, time and a team-side flag) whose
 * setters a subclass implements.
 */
package de.cyreno.android.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SoccerGameEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final TextView secondaryText;
  @NonNull
  public final TextView timeView;
  @Bindable
  protected Drawable mActionIcon;
  @Bindable
  protected String mPrimaryName;
  @Bindable
  protected String mSecondaryName;
  @Bindable
  protected String mTime;
  /**
   * Selects which team the event belongs to; the implementation turns it into the row's layout
   * direction.
   */
  @Bindable
  protected boolean mIsTeamA;

  /**
   * The subclass looks up the four views and passes them in, and they are then held in final
   * fields for the life of the binding.
   */
  protected SoccerGameEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, TextView primaryText, TextView secondaryText, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.timeView = timeView;
  }
  public abstract void setActionIcon(@Nullable Drawable actionIcon);
  public abstract void setPrimaryName(@Nullable String primaryName);
  public abstract void setSecondaryName(@Nullable String secondaryName);
  public abstract void setTime(@Nullable String time);
  public abstract void setIsTeamA(boolean isTeamA);
}
