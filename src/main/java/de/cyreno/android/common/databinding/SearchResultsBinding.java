/*
 * Declares the search results screen's list, empty-text view and progress bar, plus an
 * ObservableBoolean that carries the loading state.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Observable rather than a plain Boolean, so the subclass can subscribe to it and redraw when
   * its value changes, without another setLoading call.
   */
  @Bindable
  protected ObservableBoolean mLoading;

  /**
   * Receives views the subclass has already located.
   */
  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView list, ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.progress = progress;
  }
}
