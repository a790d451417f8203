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
 * The paywall scene of the app start screen, holding the paywall fragment.
 */
public abstract class ActivityAppStartScenePaywallBinding extends ViewDataBinding {
  /**
   * Takes no views, because the paywall scene exposes no child with an id.
   */
  protected ActivityAppStartScenePaywallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the paywall scene with the default binding component. With attachToRoot false, root
   * only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityAppStartScenePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_start__scene_paywall, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppStartScenePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppStartScenePaywallBinding>inflateInternal(inflater, R.layout.activity_app_start__scene_paywall, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container, and
   * the caller must add it.
   */
  @NonNull
  public static ActivityAppStartScenePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_start__scene_paywall, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppStartScenePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppStartScenePaywallBinding>inflateInternal(inflater, R.layout.activity_app_start__scene_paywall, null, false, component);
  }

  /**
   * The view must come from the paywall scene layout, because that layout id is passed along for
   * the lookup.
   */
  public static ActivityAppStartScenePaywallBinding bind(@NonNull View view) {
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
  public static ActivityAppStartScenePaywallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the returned binding to be this scene's type.
    return (ActivityAppStartScenePaywallBinding)bind(component, view, R.layout.activity_app_start__scene_paywall);
  }
}
