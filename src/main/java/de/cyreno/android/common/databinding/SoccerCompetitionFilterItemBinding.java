/*
 * Declares the bindable inputs of a selectable competition list item, the competition, its
 * selected flag and two callbacks, as protected fields with abstract setters for a concrete
 * binding to implement.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;

import java8.util.function.Consumer;
import java8.util.function.Function;

public abstract class SoccerCompetitionFilterItemBinding extends ViewDataBinding {
  /**
   * Receives the item's competition on a long click; its Boolean result decides whether the click
   * is consumed.
   */
  @Bindable
  protected Function<SoccerCompetition, Boolean> mOnLongClickListener;

  @Bindable
  protected Consumer<Boolean> mOnSelectionListener;

  @Bindable
  protected SoccerCompetition mCompetition;

  @Bindable
  protected boolean mSelected;

  /**
   * _localFieldCount tells the base binding how many observable slots to reserve.
   */
  protected SoccerCompetitionFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnLongClickListener(@Nullable Function<SoccerCompetition, Boolean> onLongClickListener);

  public abstract void setOnSelectionListener(@Nullable Consumer<Boolean> onSelectionListener);

  public abstract void setCompetition(@Nullable SoccerCompetition competition);

  public abstract void setSelected(boolean selected);
}
