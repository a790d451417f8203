/*
 * Declares a binding that exposes one FrameLayout of its layout as a final public field. A
 * subclass locates it in the view tree and sets it through the protected constructor.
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
 * The live TV player page: one container for the player fragment.
 */
public abstract class ActivityLiveTvPlayerBinding extends ViewDataBinding {
  /**
   * Never null once built; the subclass takes it from slot 1 of its view array.
   */
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  protected ActivityLiveTvPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

}
