/*
 * Exposes the trailer button, taken from the binding's view array, as a public final field. No
 * bindable variables are declared, so there is nothing to set on this binding.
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
 * The action buttons of the broadcast page.
 */
public abstract class EpgDetailItemActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnTrailer;

  /**
   * btnTrailer is fixed here and stays the same for the life of the binding.
   */
  protected EpgDetailItemActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnTrailer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrailer = btnTrailer;
  }

}
