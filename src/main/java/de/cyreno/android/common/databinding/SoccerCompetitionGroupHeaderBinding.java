/*
 * Declares the single bindable input of a competition group header, the group text, with an
 * abstract setter.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SoccerCompetitionGroupHeaderBinding extends ViewDataBinding {
  /**
   * Used as the format argument of the header text.
   */
  @Bindable
  protected String mGroup;

  protected SoccerCompetitionGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGroup(@Nullable String group);
}
