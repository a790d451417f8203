/*
 * Declares the views of the authentication form that callers reach directly and six observable
 * values that drive it: the form kind, the header and action texts, and one error text each for
 * name, mail and password. Each setter is abstract and implemented by the subclass, which also
 * listens to the observable passed in; each getter returns the last observable stored, or null
 * before any is set. Calling set on a stored observable updates the screen as well, because the
 * subclass listens to it, so the observable need not be replaced to change a text.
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
 * The login, registration and password forms: a header, the name, mail and password fields with their errors, and the action buttons.
 */
public abstract class AuthFormBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnForgotPassword;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.EditText inputEmail;

  @NonNull
  public final android.widget.EditText inputName;

  @NonNull
  public final android.widget.EditText inputPassword;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Text for the submit button; the subclass writes its value to btnSubmit.
   */
  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mActionText;

  /**
   * The three error observables go to the error text of the name, mail and password input layouts,
   * in that order.
   */
  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mErrorMail;

  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mErrorName;

  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mErrorPassword;

  /**
   * Form kind: REGISTRATION, LOGIN and FORGOT_PASSWORD decide the visibility flags the subclass
   * passes for the name layout, the password layout and the forgot-password button.
   */
  @Bindable
  protected androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW> mFormView;

  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mHeaderText;

  /**
   * _localFieldCount is the number of observables the subclass can listen to at once; the subclass
   * passes 6, one per bindable field.
   */
  protected AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnForgotPassword,
      android.widget.Button btnSubmit,
      android.widget.EditText inputEmail,
      android.widget.EditText inputName,
      android.widget.EditText inputPassword,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnSubmit = btnSubmit;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.toolbar = toolbar;
  }

  public abstract void setActionText(@Nullable androidx.databinding.ObservableField<java.lang.String> actionText);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getActionText() {
    return mActionText;
  }

  public abstract void setErrorMail(@Nullable androidx.databinding.ObservableField<java.lang.String> errorMail);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getErrorMail() {
    return mErrorMail;
  }

  public abstract void setErrorName(@Nullable androidx.databinding.ObservableField<java.lang.String> errorName);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getErrorName() {
    return mErrorName;
  }

  public abstract void setErrorPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> errorPassword);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getErrorPassword() {
    return mErrorPassword;
  }

  public abstract void setFormView(@Nullable androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW> formView);

  @Nullable
  public androidx.databinding.ObservableField<de.cyreno.android.common.user.ui.login.AuthFormActivity.FORM_VIEW> getFormView() {
    return mFormView;
  }

  public abstract void setHeaderText(@Nullable androidx.databinding.ObservableField<java.lang.String> headerText);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getHeaderText() {
    return mHeaderText;
  }

}
