/*
 * Declares a bindable Runnable for card clicks on a layout that exposes no named views; a subclass
 * supplies the setter.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IapSyncPurchasesCardBinding extends ViewDataBinding {
  @Bindable
  protected Runnable mOnCardClicked;

  protected IapSyncPurchasesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnCardClicked(@Nullable Runnable OnCardClicked);
}
