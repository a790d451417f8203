/*
 * Creates a new factory per call and copies the given context into the factory's context field,
 * which createForUser needs to build stores.
 */
package de.cyreno.android.common.epg.settings;

import android.content.Context;

public final class EpgSettingsStoreFactory_ extends EpgSettingsStoreFactory {
  private Context context_;

  private EpgSettingsStoreFactory_(Context context) {
    context_ = context;
    init_();
  }

  public static EpgSettingsStoreFactory_ getInstance_(Context context) {
    return new EpgSettingsStoreFactory_(context);
  }

  private void init_() {
    context = context_;
  }
}
