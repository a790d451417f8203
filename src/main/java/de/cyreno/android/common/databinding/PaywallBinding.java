/*
 * Declares the paywall screen's binding: three link buttons, an included content binding and nine
 * bindable variables. Six of the variables are LiveData values and three are click listeners, each
 * with an abstract setter and a getter that returns the stored field. Static inflate and bind
 * methods create or attach the binding for R.layout.paywall. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(), and each path ends in
 * ViewDataBinding.inflateInternal or bind. How a set value is stored and when views rebind is left
 * to the concrete binding.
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
 * The paywall: a title, the included purchase and ads sections, and the imprint, legal and privacy links.
 */
public abstract class PaywallBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnImprint;

  @NonNull
  public final android.widget.Button btnLegal;

  @NonNull
  public final android.widget.Button btnPrivacy;

  /**
   * Binding of the included content layout, set once in the constructor and exposed so callers can
   * reach its views directly.
   */
  @NonNull
  public final de.cyreno.android.common.databinding.PaywallIncludeContentBinding content;

  /**
   * Nullable LiveData field; its getter returns null if nothing has stored a value.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mConsentActionPending;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.String> mConsentError;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mHasPurchasableProducts;

  /**
   * The three listener fields hold handlers for the continue-with-ads, purchase and test-mode
   * choices; each may be null.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnContinueWithAdsClicked;

  @Bindable
  protected android.view.View.OnClickListener mOnContinueWithPurchaseClicked;

  @Bindable
  protected android.view.View.OnClickListener mOnContinueWithTestModeClicked;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Float> mPrice;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mTestModeAvailable;

  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mTestModeExpired;

  /**
   * _localFieldCount passes straight to ViewDataBinding. The button and content references are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected PaywallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnImprint,
      android.widget.Button btnLegal,
      android.widget.Button btnPrivacy,
      de.cyreno.android.common.databinding.PaywallIncludeContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImprint = btnImprint;
    this.btnLegal = btnLegal;
    this.btnPrivacy = btnPrivacy;
    this.content = content;
  }

  /**
   * Each setter is abstract; the getter only reads the protected field the concrete binding is
   * expected to fill.
   */
  public abstract void setConsentActionPending(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> consentActionPending);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getConsentActionPending() {
    return mConsentActionPending;
  }

  public abstract void setConsentError(@Nullable androidx.lifecycle.LiveData<java.lang.String> consentError);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.String> getConsentError() {
    return mConsentError;
  }

  public abstract void setHasPurchasableProducts(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> hasPurchasableProducts);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getHasPurchasableProducts() {
    return mHasPurchasableProducts;
  }

  public abstract void setOnContinueWithAdsClicked(@Nullable android.view.View.OnClickListener onContinueWithAdsClicked);

  @Nullable
  public android.view.View.OnClickListener getOnContinueWithAdsClicked() {
    return mOnContinueWithAdsClicked;
  }

  public abstract void setOnContinueWithPurchaseClicked(@Nullable android.view.View.OnClickListener onContinueWithPurchaseClicked);

  @Nullable
  public android.view.View.OnClickListener getOnContinueWithPurchaseClicked() {
    return mOnContinueWithPurchaseClicked;
  }

  public abstract void setOnContinueWithTestModeClicked(@Nullable android.view.View.OnClickListener onContinueWithTestModeClicked);

  @Nullable
  public android.view.View.OnClickListener getOnContinueWithTestModeClicked() {
    return mOnContinueWithTestModeClicked;
  }

  public abstract void setPrice(@Nullable androidx.lifecycle.LiveData<java.lang.Float> price);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Float> getPrice() {
    return mPrice;
  }

  public abstract void setTestModeAvailable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> testModeAvailable);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getTestModeAvailable() {
    return mTestModeAvailable;
  }

  public abstract void setTestModeExpired(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> testModeExpired);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getTestModeExpired() {
    return mTestModeExpired;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set through
   * setDefaultComponent.
   */
  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.paywall, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.paywall into root, attaching only if attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<PaywallBinding>inflateInternal(inflater, R.layout.paywall, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and no container layout params are
   * applied.
   */
  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.paywall, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PaywallBinding>inflateInternal(inflater, R.layout.paywall, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated paywall view instead of inflating a new one.
   */
  public static PaywallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PaywallBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, hence the cast; the layout id tells it to expect the root
    // view of R.layout.paywall.
    return (PaywallBinding)bind(component, view, R.layout.paywall);
  }
}
