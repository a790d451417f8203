/*
 * Declares the status binding with one LiveData input, the loading flag. The abstract setter lets
 * the concrete binding observe it, and the getter returns the stored field, null until set.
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
 * The status overlay of the live TV player: a progress indicator while the stream loads.
 */
public abstract class FragmentLiveTvStatusBinding extends ViewDataBinding {
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mLoading;

  /**
   * The concrete binding passes 1 as the count of observed inputs.
   */
  protected FragmentLiveTvStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> loading);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getLoading() {
    return mLoading;
  }

}
