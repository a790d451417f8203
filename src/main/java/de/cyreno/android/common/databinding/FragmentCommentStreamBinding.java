/*
 * Declares the binding type for the comment-stream fragment layout. It exposes the coordinator,
 * empty label, list and the nested scroll-to-top pill binding, plus a LiveData<Boolean> that
 * drives the pill's visibility. The inflate overloads resolve R.layout.fragment_comment_stream
 * through ViewDataBinding.inflateInternal. The concrete subclass supplies the visibility setter.
 */
package de.cyreno.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;

public abstract class FragmentCommentStreamBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView lblEmpty;

  @NonNull
  public final RecyclerView list;

  /**
   * The pill is an included layout with its own binding, not a plain view, so its visibility is
   * set through that binding.
   */
  @NonNull
  public final ScrollToTopPillBinding scrollTopPill;

  /**
   * Stays null until setScrollTopPillVisibility is called. The subclass both stores it and
   * observes it.
   */
  @Bindable
  protected LiveData<Boolean> mScrollTopPillVisibility;

  protected FragmentCommentStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, TextView lblEmpty, RecyclerView list,
      ScrollToTopPillBinding scrollTopPill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.lblEmpty = lblEmpty;
    this.list = list;
    this.scrollTopPill = scrollTopPill;
  }

  public abstract void setScrollTopPillVisibility(@Nullable LiveData<Boolean> scrollTopPillVisibility);

  @NonNull
  public static FragmentCommentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The four-argument overload lets the caller
    // supply one instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout resource resolving to a subclass of this type.
    return (FragmentCommentStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_stream, root, attachToRoot, component);
  }

  @Nullable
  public LiveData<Boolean> getScrollTopPillVisibility() {
    return mScrollTopPillVisibility;
  }
}
