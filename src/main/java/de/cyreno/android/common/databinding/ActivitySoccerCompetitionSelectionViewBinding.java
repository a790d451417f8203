/*
 * Declares the bindable competitions map, keyed by SoccerCompetition with a Boolean for each
 * entry, that a concrete binding passes on to its view. The getter returns only what the last
 * setCompetitions call stored.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.R;

/**
 * The competition selection, a CompetitionSelectionView fed the competitions.
 */
public abstract class ActivitySoccerCompetitionSelectionViewBinding extends ViewDataBinding {
  /**
   * Null until setCompetitions stores a value, which getCompetitions then returns unchanged.
   */
  @Bindable
  protected java.util.Map<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> mCompetitions;

  protected ActivitySoccerCompetitionSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCompetitions(@Nullable java.util.Map<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> competitions);

  @Nullable
  public java.util.Map<de.cyreno.android.api.models.SoccerCompetition, java.lang.Boolean> getCompetitions() {
    return mCompetitions;
  }

}
