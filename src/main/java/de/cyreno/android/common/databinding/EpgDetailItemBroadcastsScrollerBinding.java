/*
 * Exposes the scroller layout's RecyclerView as a public final field, taken from the view array at
 * construction. No bindable variables are declared.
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
 * The horizontal list of the coming broadcasts on the broadcast page.
 */
public abstract class EpgDetailItemBroadcastsScrollerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * The list passed in is stored once and stays the same for this binding.
   */
  protected EpgDetailItemBroadcastsScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

}
