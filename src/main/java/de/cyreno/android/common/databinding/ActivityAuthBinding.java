/*
 * Gives typed access to the four views of the login screen layout. The views are found by
 * ActivityAuthBindingImpl and handed to the constructor once; the fields are final and marked
 * non-null, so they stay fixed for the binding's life.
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
 * The login and registration choice: a toolbar and the container of the login buttons.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.Button btnRegister;

  @NonNull
  public final android.widget.LinearLayout loginButtonContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters come in name order; the subclass matches each one to the right slot of its bindings
   * array, and the field count goes unchanged to ViewDataBinding.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin,
      android.widget.Button btnRegister,
      android.widget.LinearLayout loginButtonContainer,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.loginButtonContainer = loginButtonContainer;
    this.toolbar = toolbar;
  }

}
