/*
 * Declares the bound views of the idle cast mini-controller layout and its one variable, the
 * disconnect listener, which subclasses store through setOnDisconnectClickListener.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CastMiniControllerIdleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDisconnect;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView title;

  /**
   * Holds the Runnable a subclass runs on a disconnect click; it may be null.
   */
  @Bindable
  protected Runnable mOnDisconnectClickListener;

  protected CastMiniControllerIdleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDisconnect, FrameLayout imageContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnect = btnDisconnect;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  public abstract void setOnDisconnectClickListener(@Nullable Runnable OnDisconnectClickListener);
}
