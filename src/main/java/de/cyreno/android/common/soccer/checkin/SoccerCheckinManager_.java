/*
 * Creates a SoccerCheckinManager for a given context and fills its context and api fields in the
 * constructor, so each getInstance_ call returns a new instance ready to use.
 */
package de.cyreno.android.common.soccer.checkin;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

public final class SoccerCheckinManager_ extends SoccerCheckinManager {
  private Context context_;

  private SoccerCheckinManager_(Context context) {
    context_ = context;
    init_();
  }

  public static SoccerCheckinManager_ getInstance_(Context context) {
    return new SoccerCheckinManager_(context);
  }

  private void init_() {
    api = CFApi_.getInstance_(context_);
    context = context_;
  }
}
