/*
 * Declares a channel list binding that exposes its RecyclerView and a bindable flag for whether
 * live TV is enabled, written only through the abstract setter.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLivestreamChannelsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Primitive, so false until set; no getter is declared.
   */
  @Bindable
  protected boolean mLiveTvEnabled;

  protected FragmentLivestreamChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setLiveTvEnabled(boolean liveTvEnabled);
}
