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
 * The agreement dialog: a title, the list of agreements and the continue button.
 */
public abstract class AgreementDialogBinding extends ViewDataBinding {
  /**
   * Found by id only. Its adapter and items come from the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Enables the continue button. A null LiveData or value reads as false and leaves the button
   * disabled.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<java.lang.Boolean> mContinueEnabled;

  /**
   * Set as the click listener of the continue button. Null removes the listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnContinueClicked;

  /**
   * Shown in the title text. Null is passed on to the text adapter unchanged.
   */
  @Bindable
  protected String mTitle;

  protected AgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setContinueEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> continueEnabled);

  @Nullable
  public androidx.lifecycle.LiveData<java.lang.Boolean> getContinueEnabled() {
    return mContinueEnabled;
  }

  public abstract void setOnContinueClicked(@Nullable android.view.View.OnClickListener onContinueClicked);

  @Nullable
  public android.view.View.OnClickListener getOnContinueClicked() {
    return mOnContinueClicked;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.agreement_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is always inflated from agreement_dialog. With attachToRoot true, it is added to
    // root.
    return ViewDataBinding.<AgreementDialogBinding>inflateInternal(inflater, R.layout.agreement_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_* attributes get no parent to resolve against
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.agreement_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching to the caller.
    return ViewDataBinding.<AgreementDialogBinding>inflateInternal(inflater, R.layout.agreement_dialog, null, false, component);
  }

  public static AgreementDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated agreement_dialog layout.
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
  public static AgreementDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type. Binding a view from another layout cannot yield this class.
    return (AgreementDialogBinding)bind(component, view, R.layout.agreement_dialog);
  }
}
