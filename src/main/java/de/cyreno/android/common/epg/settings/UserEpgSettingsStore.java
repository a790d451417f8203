/*
 * Keeps the channel order and blacklist in the logged-in user's settings store under two keys,
 * both stored as ArrayLists. Each read first copies a device-local list into the user settings
 * when the user has no update time for that key but the device does. A user who arranged the guide
 * before logging in therefore keeps those choices.
 */
package de.cyreno.android.common.epg.settings;

import de.cyreno.android.common.user.ActingUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

class UserEpgSettingsStore implements EpgSettingsStore {

    private static final String PREF_KEY_CHANNEL_BLACKLIST = "epg_channel_blacklist";
    private static final String PREF_KEY_CHANNEL_SORTING = "epg_channel_sorting";

    ActingUser actingUser;

    DeviceEpgSettingsStore deviceEpgSettingsStore;

    @Override
    public List<String> getSortedChannelIds() {
        checkDeviceMigration();
        ArrayList<String> defaultValue = new ArrayList<>();
        return actingUser.getSettingsStore().getSetting(PREF_KEY_CHANNEL_SORTING, defaultValue);
    }

    @Override
    public Set<String> getBlacklistedChannelIds() {
        checkDeviceMigration();
        ArrayList<String> defaultValue = new ArrayList<>();
        // The blacklist is kept as a list and turned into a set here, which drops duplicate ids.
        ArrayList<String> setting = actingUser.getSettingsStore().getSetting(PREF_KEY_CHANNEL_BLACKLIST, defaultValue);
        return new HashSet<>(setting);
    }

    // Takes over the device settings when the user has none stored yet
    private void checkDeviceMigration() {
        DateTime userBlacklistUpdatedAt = getBlacklistUpdatedAt();
        DateTime deviceBlacklistUpdatedAt = deviceEpgSettingsStore.getBlacklistUpdatedAt();

        // Copies only while the user side has no update time; once the user store reports one,
        // later device changes are not taken over for that key.
        if (userBlacklistUpdatedAt == null && deviceBlacklistUpdatedAt != null) {
            setBlacklistedChannelIds(deviceEpgSettingsStore.getBlacklistedChannelIds());
        }

        DateTime userSortingUpdatedAt = getSortingUpdatedAt();
        DateTime deviceSortingUpdatedAt = deviceEpgSettingsStore.getSortingUpdatedAt();

        // Checked independently of the blacklist, so a device that only ever saved a blacklist
        // migrates just the blacklist.
        if (userSortingUpdatedAt == null && deviceSortingUpdatedAt != null) {
            setSortedChannelIds(deviceEpgSettingsStore.getSortedChannelIds());
        }
    }

    public DateTime getBlacklistUpdatedAt() {
        return actingUser.getSettingsStore().getLastUpdateTime(PREF_KEY_CHANNEL_BLACKLIST);
    }

    public DateTime getSortingUpdatedAt() {
        return actingUser.getSettingsStore().getLastUpdateTime(PREF_KEY_CHANNEL_SORTING);
    }

    @Override
    public void setSortedChannelIds(List<String> ids) {
        // Copied into a new ArrayList, the same type the getters read back with their ArrayList
        // defaults.
        actingUser.getSettingsStore()
                .setSetting(PREF_KEY_CHANNEL_SORTING, new ArrayList<>(ids));
    }

    @Override
    public void setBlacklistedChannelIds(Set<String> ids) {
        actingUser.getSettingsStore()
                .setSetting(PREF_KEY_CHANNEL_BLACKLIST, new ArrayList<>(ids));
    }
}
