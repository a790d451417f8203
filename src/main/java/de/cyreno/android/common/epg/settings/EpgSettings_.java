/*
 * Creates an EpgSettings per call and fills each of its fields in init_: the app header value from
 * string resources, the acting user, a new store factory and the context. The settings object is
 * therefore usable as soon as it is returned.
 */
package de.cyreno.android.common.epg.settings;

import android.content.Context;

import de.cyreno.android.common.R;
import de.cyreno.android.common.user.ActingUser_;

public final class EpgSettings_ extends EpgSettings {
  private Context context_;

  private EpgSettings_(Context context) {
    context_ = context;
    init_();
  }

  public static EpgSettings_ getInstance_(Context context) {
    return new EpgSettings_(context);
  }

  private void init_() {
    app_header_value = context_.getResources().getString(R.string.app_header_value);
    actingUser = ActingUser_.getInstance_(context_);
    settingsStoreFactory = EpgSettingsStoreFactory_.getInstance_(context_);
    context = context_;
  }
}
