/*
 * Declares one bindable flag, showIndicators, for a table header row.
 * SoccerCompetitionTableHeaderBindingImpl implements its setter and shows or hides a spacer from
 * it.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SoccerCompetitionTableHeaderBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected boolean mShowIndicators;

  protected SoccerCompetitionTableHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setShowIndicators(boolean showIndicators);

}
