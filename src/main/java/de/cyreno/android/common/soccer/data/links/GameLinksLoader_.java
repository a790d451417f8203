/*
 * Provides one shared GameLinksLoader. The first call builds it from the application context, sets
 * api and runs init(); later calls return the same instance.
 */
package de.cyreno.android.common.soccer.data.links;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GameLinksLoader_ extends GameLinksLoader {
  private static GameLinksLoader_ instance_;
  private Context context_;

  private GameLinksLoader_(Context context) {
    context_ = context;
  }

  public static GameLinksLoader_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new GameLinksLoader_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // Only api is filled here, because init() needs it to build the API store. This loader keeps
    // no context.
    api = CFApi_.getInstance_(context_);
    init();
  }
}
