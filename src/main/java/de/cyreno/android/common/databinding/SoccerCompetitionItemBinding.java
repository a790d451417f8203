/*
 * Holds the two bindable inputs of a competition list item: the competition shown, and a consumer
 * that receives it when the row is clicked. SoccerCompetitionItemBindingImpl supplies the setters
 * and the view updates.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerCompetition;

import java8.util.function.Consumer;

public abstract class SoccerCompetitionItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Consumer<SoccerCompetition> mOnClickListener;
  @Bindable
  protected SoccerCompetition mCompetition;

  protected SoccerCompetitionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
