/*
 * Backs the section for continuing without a purchase. It exposes the continue-with-ads button and
 * holds the consent-pending and test-mode LiveData plus two click listeners as bindable fields,
 * which a subclass assigns through the abstract setters.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class PaywallContinueWithoutPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinueWithAds;

  /**
   * These protected fields have no getters here, so code outside the subclass can only write them
   * through the setters.
   */
  @Bindable
  protected LiveData<Boolean> mConsentActionPending;

  @Bindable
  protected View.OnClickListener mOnContinueWithAdsClicked;

  @Bindable
  protected View.OnClickListener mOnContinueWithTestModeClicked;

  @Bindable
  protected LiveData<Boolean> mTestModeAvailable;

  /**
   * The button is stored as given, and _localFieldCount goes to ViewDataBinding to size the slots
   * the subclass uses for observed LiveData.
   */
  protected PaywallContinueWithoutPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinueWithAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithAds = btnContinueWithAds;
  }

  public abstract void setConsentActionPending(@Nullable LiveData<Boolean> consentActionPending);

  public abstract void setOnContinueWithAdsClicked(
      @Nullable View.OnClickListener onContinueWithAdsClicked);

  public abstract void setOnContinueWithTestModeClicked(
      @Nullable View.OnClickListener onContinueWithTestModeClicked);

  public abstract void setTestModeAvailable(@Nullable LiveData<Boolean> testModeAvailable);
}
