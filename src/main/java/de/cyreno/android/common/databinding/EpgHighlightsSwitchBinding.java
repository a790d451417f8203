/*
 * Declares the radio group with its tips and top-10 buttons, and the selection variable that
 * decides which button is checked.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.epg.ui.highlights.HighlightsContentView;

public abstract class EpgHighlightsSwitchBinding extends ViewDataBinding {

  /**
   * Held as an ObservableField so the selection can change in place without setting a new
   * variable; the implementing binding observes it.
   */
  @Bindable
  protected ObservableField<HighlightsContentView> mSelection;
  @NonNull
  public final RadioGroup radio;
  @NonNull
  public final RadioButton radioTips;
  @NonNull
  public final RadioButton radioTop10;

  protected EpgHighlightsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radio, RadioButton radioTips, RadioButton radioTop10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
    this.radioTips = radioTips;
    this.radioTop10 = radioTop10;
  }
}
