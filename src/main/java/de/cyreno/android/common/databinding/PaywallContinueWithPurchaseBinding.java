/*
 * Backs the purchase section by holding the purchase button and three bindable values. A subclass
 * assigns those values through the abstract setters, and each getter returns its field as it
 * stands, null until a setter has run.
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
 * The purchase section of the paywall: a price line and the button that continues with a purchase.
 */
public abstract class PaywallContinueWithPurchaseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view passed in.
   */
  @NonNull
  public final android.widget.Button btnContinueWithPurchase;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mHasPurchasableProducts;

  @Bindable
  protected android.view.View.OnClickListener mOnContinueWithPurchaseClicked;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Float> mPrice;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the observed-field slots that the subclass
   * registers its LiveData under.
   */
  protected PaywallContinueWithPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnContinueWithPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithPurchase = btnContinueWithPurchase;
  }

  /**
   * The subclass implementation stores the value in mHasPurchasableProducts, which the getter
   * below returns.
   */
  public abstract void setHasPurchasableProducts(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> hasPurchasableProducts);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getHasPurchasableProducts() {
    return mHasPurchasableProducts;
  }

  public abstract void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener onContinueWithPurchaseClicked);

  @Nullable
  public android.view.View.OnClickListener getOnContinueWithPurchaseClicked() {
    return mOnContinueWithPurchaseClicked;
  }

  public abstract void setPrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> price);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Float> getPrice() {
    return mPrice;
  }

}
