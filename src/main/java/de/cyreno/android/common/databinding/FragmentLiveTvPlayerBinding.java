/*
 * Declares the player binding, whose only input is a LiveData holding the horizontal offset of the
 * player container. The abstract setter lets the concrete binding observe it, and the getter
 * returns the stored field, null until set.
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
 * The live TV player: the player container, moved sideways with the channel pager.
 */
public abstract class FragmentLiveTvPlayerBinding extends ViewDataBinding {
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Integer> mPlayerTranslation;

  /**
   * The concrete binding passes 1, one observer slot for the offset.
   */
  protected FragmentLiveTvPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPlayerTranslation(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> playerTranslation);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Integer> getPlayerTranslation() {
    return mPlayerTranslation;
  }

}
