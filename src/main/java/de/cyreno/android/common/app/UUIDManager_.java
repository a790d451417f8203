/*
 * Keeps one process-wide UUIDManager bound to the application context, and backs its
 * preferenceStore with the default shared preferences, where the legacy deviceUuid string is read.
 */
package de.cyreno.android.common.app;

import android.content.Context;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generating and managing a UUID
 * A UUID stored in the legacy deviceUuid setting is used if present
 */
public final class UUIDManager_
    extends UUIDManager
{

  private UUIDManager_(Context context) {
    context_ = context;
  }

  public static UUIDManager_ getInstance_(Context context) {
    // Created on the first call only; contexts passed in later calls are ignored.
    if (instance_ == null) {
      // The current notifier is cleared during construction and restored afterwards, so building
      // the instance leaves the caller's notifier in place.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Holding the application context keeps the static instance from retaining the activity that
      // first asked for it.
      instance_ = new UUIDManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    preferenceStore = new PreferenceStore_(context_);
    context = context_;
  }

  private Context context_;
  private static UUIDManager_ instance_;

  public static final class PreferenceStore_
      extends SharedPreferencesHelper
  {

    public PreferenceStore_(Context context) {
      super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public StringPrefField deviceUuid() {
      return stringField("deviceUuid", "");
    }

  }

}
