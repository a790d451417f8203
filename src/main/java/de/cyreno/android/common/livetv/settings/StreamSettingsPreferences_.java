/*
 * Creates a new StreamSettingsPreferences on each call, without caching, with its context set to
 * the one passed in.
 */
package de.cyreno.android.common.livetv.settings;

import android.content.Context;

public final class StreamSettingsPreferences_ extends StreamSettingsPreferences {
  private Context context_;

  private StreamSettingsPreferences_(Context context) {
    context_ = context;
    // init_ runs in the constructor, so the context is set before getInstance_ returns.
    init_();
  }

  public static StreamSettingsPreferences_ getInstance_(Context context) {
    return new StreamSettingsPreferences_(context);
  }

  private void init_() {
    context = context_;
  }

}
