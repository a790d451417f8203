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
 * The image header of the broadcast sub pages.
 */
public abstract class ActivityEpgSubPageHeaderBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setHeaderImage. The rebind in the subclass reads it, and it may
   * be null.
   */
  @Bindable
  protected String mHeaderImage;

  protected ActivityEpgSubPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setHeaderImage(@Nullable String headerImage);

  @Nullable
  public String getHeaderImage() {
    return mHeaderImage;
  }

  @NonNull
  public static ActivityEpgSubPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_epg_sub_page_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEpgSubPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_epg_sub_page_header and binds it. With attachToRoot false, the root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityEpgSubPageHeaderBinding>inflateInternal(inflater, R.layout.activity_epg_sub_page_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpgSubPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_epg_sub_page_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEpgSubPageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root and no attaching, so the returned view has no parent and no layout parameters taken
    // from a container.
    return ViewDataBinding.<ActivityEpgSubPageHeaderBinding>inflateInternal(inflater, R.layout.activity_epg_sub_page_header, null, false, component);
  }

  public static ActivityEpgSubPageHeaderBinding bind(@NonNull View view) {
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
  public static ActivityEpgSubPageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from activity_epg_sub_page_header.
    return (ActivityEpgSubPageHeaderBinding)bind(component, view, R.layout.activity_epg_sub_page_header);
  }
}
