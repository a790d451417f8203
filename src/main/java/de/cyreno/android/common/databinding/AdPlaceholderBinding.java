/*
 * Declares the ad slot binding: a public handle to the ad container, plus a LiveData flag for the
 * placeholder. Subclasses implement the setter, and the getter returns the stored LiveData.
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
 * A banner slot in lists: the ad container over a placeholder shown until an ad is presented.
 */
public abstract class AdPlaceholderBinding extends ViewDataBinding {
  /**
   * Subclasses fill this from the view with the adContainer id rather than from a binding tag.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Null until setPlaceholderVisible runs; getPlaceholderVisible reads it back.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mPlaceholderVisible;

  protected AdPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  public abstract void setPlaceholderVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> placeholderVisible);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getPlaceholderVisible() {
    return mPlaceholderVisible;
  }

}
