/*
 * Creates a user store per call and sets its device store and acting user from the context, so
 * every read can check for and run the device migration.
 */
package de.cyreno.android.common.epg.settings;

import android.content.Context;

import de.cyreno.android.common.user.ActingUser_;

public final class UserEpgSettingsStore_ extends UserEpgSettingsStore {
  private Context context_;

  private UserEpgSettingsStore_(Context context) {
    context_ = context;
    init_();
  }

  public static UserEpgSettingsStore_ getInstance_(Context context) {
    return new UserEpgSettingsStore_(context);
  }

  private void init_() {
    deviceEpgSettingsStore = DeviceEpgSettingsStore_.getInstance_(context_);
    actingUser = ActingUser_.getInstance_(context_);
  }
}
