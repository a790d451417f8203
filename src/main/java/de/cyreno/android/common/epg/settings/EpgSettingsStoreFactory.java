/*
 * Picks the account-backed store for a logged-in user and the device-preferences store otherwise,
 * building a fresh instance from the context on each call.
 */
package de.cyreno.android.common.epg.settings;

import android.content.Context;

import de.cyreno.android.common.user.ActingUser;

class EpgSettingsStoreFactory {

    Context context;

    public EpgSettingsStore createForUser(ActingUser actingUser) {
        if (actingUser.isLoggedIn()) {
            return UserEpgSettingsStore_.getInstance_(context);
        } else {
            return DeviceEpgSettingsStore_.getInstance_(context);
        }
    }
}
