/*
 * Holds the check box of one agreement row and the text shown on it; the subclass implements
 * setText so that storing the text also schedules a refresh of the check box, while getText
 * returns the last value stored.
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
 * One agreement: its text on a check box.
 */
public abstract class AgreementDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * Written only through setText and read both by getText and by the subclass's rebind pass.
   */
  @Bindable
  protected java.lang.CharSequence mText;

  protected AgreementDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setText(@Nullable java.lang.CharSequence text);

  @Nullable
  public java.lang.CharSequence getText() {
    return mText;
  }

}
