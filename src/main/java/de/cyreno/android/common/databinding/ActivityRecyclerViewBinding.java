/*
 * Holds a list page's toolbar, list and loading UI as public views, plus two empty-state values: a
 * flag and a message. A subclass implements both setters and drives a message view from them.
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
 * A page with a toolbar and a list under a loading UI, with a message when the list is empty.
 */
public abstract class ActivityRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final de.cyreno.android.common.ui.data.LoadingUI loadingUi;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * False until setEmpty is called. The subclass uses it for the message view's visibility.
   */
  @Bindable
  protected boolean mEmpty;

  /**
   * Null until setEmptyMessage is called. The subclass uses it as the message view's text.
   */
  @Bindable
  protected String mEmptyMessage;

  /**
   * The subclass passes the views in this parameter order from its mapped array.
   */
  protected ActivityRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list,
      de.cyreno.android.common.ui.data.LoadingUI loadingUi,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingUi = loadingUi;
    this.toolbar = toolbar;
  }

  public abstract void setEmpty(boolean empty);

  public boolean getEmpty() {
    // Returns the last value given to setEmpty.
    return mEmpty;
  }

  public abstract void setEmptyMessage(@Nullable String emptyMessage);

  @Nullable
  public String getEmptyMessage() {
    return mEmptyMessage;
  }

}
