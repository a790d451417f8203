/*
 * Declares the bindable state of a single day entry, which is a checked flag and a Joda DateTime.
 * Both are protected fields that implementation setters write and that the getters here read back.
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
 * One day of the time picker: weekday and date, marked when selected.
 */
public abstract class EpgTimePickerDayBinding extends ViewDataBinding {
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected org.joda.time.DateTime mDate;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. EpgTimePickerDayBindingImpl passes 0
   * because neither property is observed.
   */
  protected EpgTimePickerDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(boolean checked);

  /**
   * Returns the last value stored by setChecked and reads no view.
   */
  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setDate(@Nullable org.joda.time.DateTime date);

  @Nullable
  public org.joda.time.DateTime getDate() {
    return mDate;
  }

}
