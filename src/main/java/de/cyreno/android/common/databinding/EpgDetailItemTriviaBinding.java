/*
 * Declares what the trivia preview layout exposes to code: one public button and two bindable
 * variables. A layout-specific subclass stores each variable, marks it dirty and later writes it
 * into the views.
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
 * The trivia preview of the broadcast page: the first entry and a button to all of them.
 */
public abstract class EpgDetailItemTriviaBinding extends ViewDataBinding {
  /**
   * The only view with a public field; the two text views stay private to the subclass.
   */
  @NonNull
  public final android.widget.Button btnMore;

  @Bindable
  protected de.cyreno.android.api.models.NewsEntry mTrivia;

  /**
   * Number of entries; it decides whether btnMore is offered. It is 0 until set.
   */
  @Bindable
  protected int mTriviaCount;

  /**
   * Subclasses pass the button they have already located in the inflated layout.
   */
  protected EpgDetailItemTriviaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
  }

  public abstract void setTrivia(@Nullable de.cyreno.android.api.models.NewsEntry trivia);

  @Nullable
  public de.cyreno.android.api.models.NewsEntry getTrivia() {
    return mTrivia;
  }

  public abstract void setTriviaCount(int triviaCount);

  public int getTriviaCount() {
    return mTriviaCount;
  }

}
