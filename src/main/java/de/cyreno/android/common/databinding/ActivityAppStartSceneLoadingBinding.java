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
 * The loading scene of the app start screen.
 */
public abstract class ActivityAppStartSceneLoadingBinding extends ViewDataBinding {
  /**
   * Takes no views, because the loading scene exposes no child with an id.
   */
  protected ActivityAppStartSceneLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the loading scene with the default binding component. With attachToRoot false, root
   * only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityAppStartSceneLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_start__scene_loading, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppStartSceneLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppStartSceneLoadingBinding>inflateInternal(inflater, R.layout.activity_app_start__scene_loading, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container, and
   * the caller must add it.
   */
  @NonNull
  public static ActivityAppStartSceneLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_start__scene_loading, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppStartSceneLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppStartSceneLoadingBinding>inflateInternal(inflater, R.layout.activity_app_start__scene_loading, null, false, component);
  }

  /**
   * The view must come from the loading scene layout, because that layout id is passed along for
   * the lookup.
   */
  public static ActivityAppStartSceneLoadingBinding bind(@NonNull View view) {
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
  public static ActivityAppStartSceneLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the returned binding to be this scene's type.
    return (ActivityAppStartSceneLoadingBinding)bind(component, view, R.layout.activity_app_start__scene_loading);
  }
}
