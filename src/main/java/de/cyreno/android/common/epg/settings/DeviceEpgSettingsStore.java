/*
 * Stores the channel order and channel blacklist in device-local shared preferences as
 * semicolon-joined id strings. Each list has a last-write timestamp, which lets callers tell
 * whether that list was ever saved.
 */
package de.cyreno.android.common.epg.settings;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.Lists;

import org.joda.time.DateTime;

class DeviceEpgSettingsStore implements EpgSettingsStore {

    DeviceEpgSettingsStore_.DeviceEpgSettingsStorage_ storage;

    @Override
    public List<String> getSortedChannelIds() {
        // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from it.
        return Arrays.asList(deserializeIds(storage.sorted().get()));
    }

    @Override
    public Set<String> getBlacklistedChannelIds() {
        return new HashSet<>(Lists.of(deserializeIds(storage.blacklist().get())));
    }

    // -1 means the blacklist was never stored
    public DateTime getBlacklistUpdatedAt() {
        long blacklistUpdatedAt = storage.blacklistUpdatedAt().get();
        return blacklistUpdatedAt == -1L ? null : new DateTime(blacklistUpdatedAt);
    }

    // -1 means the sorting was never stored
    public DateTime getSortingUpdatedAt() {
        long sortingUpdatedAt = storage.sortingUpdatedAt().get();
        return sortingUpdatedAt == -1L ? null : new DateTime(sortingUpdatedAt);
    }

    @Override
    public void setSortedChannelIds(List<String> ids) {
        // The list and its timestamp go into one editor and are applied together, so a timestamp
        // is only present alongside its list. apply updates memory at once and writes to disk in
        // the background.
        storage.edit()
                .sorted().put(serializeIds(ids))
                .sortingUpdatedAt().put(DateTime.now().getMillis())
                .apply();
    }

    @Override
    public void setBlacklistedChannelIds(Set<String> ids) {
        storage.edit()
                .blacklist().put(serializeIds(ids))
                .blacklistUpdatedAt().put(DateTime.now().getMillis())
                .apply();
    }

    /**
     * Ids are joined with ';', e.g. [a, b] becomes "a;b" and splits back to [a, b]; ids must not
     * contain ';' to round-trip.
     */
    private String serializeIds(Iterable<String> ids) {
        return TextUtils.join(";", ids);
    }

    private String[] deserializeIds(String string) {
        return TextUtils.split(string, ";");
    }
}
