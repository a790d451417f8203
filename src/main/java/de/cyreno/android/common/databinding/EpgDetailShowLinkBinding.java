/*
 * Declares the two variables of the show link layout, a label string and a click listener for the
 * row; a subclass stores them and applies them on its next binding pass.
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
 * A link to a show on the broadcast page.
 */
public abstract class EpgDetailShowLinkBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @Bindable
  protected String mText;

  /**
   * No views are passed up; the subclass keeps the row and its text view private.
   */
  protected EpgDetailShowLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

}
