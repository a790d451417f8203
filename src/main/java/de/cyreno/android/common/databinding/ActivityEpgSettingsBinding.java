/*
 * Declares the binding type for a layout that holds a RecyclerView and a Toolbar. Both views are
 * exposed as final public fields. A subclass finds them in the inflated view tree and passes them
 * up through the protected constructor.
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
 * The channel settings: a toolbar over the list of channels.
 */
public abstract class ActivityEpgSettingsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and marked non-null, so the layout must contain this view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityEpgSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.appcompat.widget.Toolbar toolbar) {
    // The base class is set up before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }

}
