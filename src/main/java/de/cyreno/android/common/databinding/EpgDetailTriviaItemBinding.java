/*
 * Declares the title and text variables of a single trivia entry layout; a subclass stores them
 * and writes each into its own text view.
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
 * One trivia entry: its title and text.
 */
public abstract class EpgDetailTriviaItemBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  @Bindable
  protected String mTitle;

  /**
   * No views are passed up, because the layout's text views stay private to the subclass.
   */
  protected EpgDetailTriviaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

}
