/*
 * Declares a binding that exposes five views as final public fields: a button, two TextViews, a
 * LoadingUI and a GridLayout. It also holds one bindable ObservableBoolean for the loading state.
 * The subclass supplies the views through the protected constructor and implements setLoading,
 * which also subscribes to changes of the boolean.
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
 * The consumables page: the product cards, the total price, the purchase button and the disclaimer.
 */
public abstract class ActivityIapConsumableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnPurchase;

  @NonNull
  public final android.widget.TextView disclaimer;

  @NonNull
  public final de.cyreno.android.common.ui.data.LoadingUI loadingUi;

  @NonNull
  public final androidx.gridlayout.widget.GridLayout productContainer;

  @NonNull
  public final android.widget.TextView totalPrice;

  /**
   * Held by reference, so a later set on the same object reaches the bound view without another
   * setLoading call.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mLoading;

  /**
   * Views arrive in field-name order; the subclass maps them from slots 4, 5, 1, 2 and 3.
   */
  protected ActivityIapConsumableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPurchase,
      android.widget.TextView disclaimer,
      de.cyreno.android.common.ui.data.LoadingUI loadingUi,
      androidx.gridlayout.widget.GridLayout productContainer,
      android.widget.TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.disclaimer = disclaimer;
    this.loadingUi = loadingUi;
    this.productContainer = productContainer;
    this.totalPrice = totalPrice;
  }

  /**
   * Implemented by the subclass, which registers a listener on the object passed in.
   */
  public abstract void setLoading(@Nullable androidx.databinding.ObservableBoolean loading);

  @Nullable
  public androidx.databinding.ObservableBoolean getLoading() {
    return mLoading;
  }

}
