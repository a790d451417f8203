/*
 * Declares the binding contract for a date title layout: one bindable Joda DateTime, set through
 * setDate, whose handling is left to the subclass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.joda.time.DateTime;

public abstract class SoccerDateTitleBinding extends ViewDataBinding {
  @Bindable
  protected DateTime mDate;

  protected SoccerDateTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setDate(@Nullable DateTime date);
}
