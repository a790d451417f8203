/*
 * Provides one shared GamedayLoader. The first getInstance_ call builds it from the application
 * context, fills api and context, and runs init(). Later calls return that same instance, whatever
 * context they pass.
 */
package de.cyreno.android.common.soccer.data.gameday;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GamedayLoader_ extends GamedayLoader {
  private static GamedayLoader_ instance_;
  private Context context_;

  private GamedayLoader_(Context context) {
    context_ = context;
  }

  public static GamedayLoader_ getInstance_(Context context) {
    if (instance_ == null) {
      // The view-change notifier is cleared while the instance is built and restored afterwards,
      // so building the instance leaves it as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new GamedayLoader_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    api = CFApi_.getInstance_(context_);
    // context must be assigned before init(), which reads it to find the repository.
    context = context_;
    init();
  }
}
