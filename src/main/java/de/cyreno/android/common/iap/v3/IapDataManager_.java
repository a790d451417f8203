/*
 * Keeps one process-wide IapDataManager and fills its dependencies before running its init. The
 * first call creates the instance and every later call returns that same object.
 */
package de.cyreno.android.common.iap.v3;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IapDataManager_ extends IapDataManager {
  
  private Context context_;
  /**
   * Holds only the application context, so the instance does not keep an activity alive.
   */
  private static IapDataManager_ instance_;

  private IapDataManager_(Context context) {
    context_ = context;
  }

  public static IapDataManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // The shared notifier is cleared while the instance is built and restored afterwards.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new IapDataManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
    // Both fields must be set here because init reads them right away.
    actingUser = ActingUser_.getInstance_(context_);
    cfApi = CFApi_.getInstance_(context_);
    init();
  }
}
