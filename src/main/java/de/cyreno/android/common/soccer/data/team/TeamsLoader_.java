/*
 * Provides one shared TeamsLoader. The first call builds it from the application context, sets api
 * and context, and runs init(); later calls return the same instance.
 */
package de.cyreno.android.common.soccer.data.team;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamsLoader_ extends TeamsLoader {
  private static TeamsLoader_ instance_;
  private Context context_;

  private TeamsLoader_(Context context) {
    context_ = context;
  }

  public static TeamsLoader_ getInstance_(Context context) {
    if (instance_ == null) {
      // The view-change notifier is cleared while the instance is built and restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new TeamsLoader_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    api = CFApi_.getInstance_(context_);
    // context must be assigned before init(), which reads it to find both repositories.
    context = context_;
    init();
  }
}
