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
 * The reminder overview: the list of reminders, or a hint when there are none.
 */
public abstract class ActivityReminderSettingsBinding extends ViewDataBinding {
  /**
   * The hint arrow, empty text and list are set once by the constructor and never replaced.
   */
  @NonNull
  public final de.cyreno.oss.hintarrowview.HintArrowView arrowView;

  @NonNull
  public final android.widget.TextView empty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Null until set. The getter returns the instance as given, not a copy of its value.
   */
  @Bindable
  protected androidx.databinding.ObservableInt mReminderCount;

  /**
   * False until set.
   */
  @Bindable
  protected boolean mShowHintArrow;

  protected ActivityReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.cyreno.oss.hintarrowview.HintArrowView arrowView,
      android.widget.TextView empty,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.empty = empty;
    this.list = list;
  }

  /**
   * Takes the observable holder itself, so later changes to its value go through the same
   * instance.
   */
  public abstract void setReminderCount(@Nullable androidx.databinding.ObservableInt reminderCount);

  @Nullable
  public androidx.databinding.ObservableInt getReminderCount() {
    return mReminderCount;
  }

  /**
   * The implementation decides how the flag reaches the arrow view.
   */
  public abstract void setShowHintArrow(boolean showHintArrow);

  public boolean getShowHintArrow() {
    return mShowHintArrow;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reminder_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the LayoutInflater meaning: root supplies layout params, and the
    // view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityReminderSettingsBinding>inflateInternal(inflater, R.layout.activity_reminder_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reminder_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left detached for the caller
    // to add.
    return ViewDataBinding.<ActivityReminderSettingsBinding>inflateInternal(inflater, R.layout.activity_reminder_settings, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_reminder_settings, using the default
   * component.
   */
  public static ActivityReminderSettingsBinding bind(@NonNull View view) {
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
  public static ActivityReminderSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (ActivityReminderSettingsBinding)bind(component, view, R.layout.activity_reminder_settings);
  }
}
