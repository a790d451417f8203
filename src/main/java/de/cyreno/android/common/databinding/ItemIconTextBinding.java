/*
 * Declares the binding for an icon-and-text row holding two icon resources typed as Object, a
 * title, a meta string and an action-icon click handler. Only the icon, title and meta setters are
 * declared here; the other two are added by the implementation.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBinding extends ViewDataBinding {
  @Bindable
  protected Object mIconResource;

  @Bindable
  protected Object mActionIconResource;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mActionIconHandler;

  @Bindable
  protected String mMeta;

  protected ItemIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIconResource(@Nullable Object iconResource);

  public abstract void setTitle(@Nullable String title);

  public abstract void setMeta(@Nullable String meta);
}
