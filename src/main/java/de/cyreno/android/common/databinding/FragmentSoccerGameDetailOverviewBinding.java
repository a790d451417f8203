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
 * The overview tab of a soccer game: one list.
 */
public abstract class FragmentSoccerGameDetailOverviewBinding extends ViewDataBinding {
  /**
   * The only view this layout exposes; it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * _localFieldCount is how many observable fields the binding listens to; the subclass passes 0
   * because this layout observes nothing.
   */
  protected FragmentSoccerGameDetailOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FragmentSoccerGameDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers that pass none get the same adapters
    // DataBindingUtil would use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_soccer_game_detail_overview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSoccerGameDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the inflated view is not added to
    // it.
    return ViewDataBinding.<FragmentSoccerGameDetailOverviewBinding>inflateInternal(inflater, R.layout.fragment_soccer_game_detail_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoccerGameDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_soccer_game_detail_overview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSoccerGameDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentSoccerGameDetailOverviewBinding>inflateInternal(inflater, R.layout.fragment_soccer_game_detail_overview, null, false, component);
  }

  public static FragmentSoccerGameDetailOverviewBinding bind(@NonNull View view) {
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
  public static FragmentSoccerGameDetailOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_soccer_game_detail_overview, since the result is cast
    // to this binding type.
    return (FragmentSoccerGameDetailOverviewBinding)bind(component, view, R.layout.fragment_soccer_game_detail_overview);
  }
}
