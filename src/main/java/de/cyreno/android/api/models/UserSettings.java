/*
 * Keeps a user's settings in a concurrent map from setting key to a small map with two entries:
 * the value under KEY_VALUE and a whole-second epoch timestamp under KEY_TIMESTAMP. When JSON is
 * read, each property it cannot place goes to readSettings, which keeps only known keys whose
 * entries carry both parts. setSetting checks the key and stamps the value with the current time,
 * while SettingsEntry converts one stored entry to a typed object and back. getSetting and
 * getLastUpdateTime turn a missing key or a wrong type into a default instead of throwing.
 */
package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import java8.util.Objects;

import org.joda.time.DateTime;

public class UserSettings {

    private static final String KEY_TIMESTAMP = "_t";
    private static final String KEY_VALUE = "_v";

    /**
     * Settings Keys
     */
    public static final String CF_SHOW_TWEETS = "cf_show_tweets";
    public static final String EPG_CHANNEL_BLACKLIST = "epg_channel_blacklist";
    public static final String EPG_CHANNEL_SORTING = "epg_channel_sorting";
    public static final String EXCLUDED_SOCCER_COMPETITIONS = "excluded_soccer_competitions";
    public static final String FF_SHOW_COMMENTS = "ff_show_comments";
    public static final String HID_ACTIVITY_STREAM_INTRO = "hid_activity_stream_intro";
    public static final String VS_FAVORITE_PUBLISHERS = "vs_favorite_publishers";
    public static final String VS_PUBLISHER_VIDEO_COUNTERS = "vs_publisher_video_counters";

    /**
     * Allowed setting keys, everything else will be ignored on deserialize and throws an exception when set.
     */
    private static final Set<String> SETTINGS_WHITELIST = new HashSet<>(Arrays.asList(CF_SHOW_TWEETS,
            EPG_CHANNEL_BLACKLIST,
            EPG_CHANNEL_SORTING,
            EXCLUDED_SOCCER_COMPETITIONS,
            FF_SHOW_COMMENTS,
            HID_ACTIVITY_STREAM_INTRO,
            VS_FAVORITE_PUBLISHERS,
            VS_PUBLISHER_VIDEO_COUNTERS));

    public int _version;

    /**
     * Hidden from the JSON mapper, so it is filled only by readSettings and the setters; its inner
     * maps are ConcurrentHashMaps, which cannot hold null keys or values.
     */
    @JsonIgnore
    private final ConcurrentMap<String, ConcurrentMap<String, Object>> settingMap =
            new ConcurrentHashMap<>();

    @JsonAnySetter
    @SuppressWarnings("unchecked")
    public void readSettings(String key, Object data) {
        // Unknown keys are silently dropped here, while setSetting throws for the same keys.
        if (!SETTINGS_WHITELIST.contains(key)) return;

        if (data instanceof Map) {
            Map data_ = (Map) data;

            // Entries that are not maps, or that lack either part or hold null in one, are
            // skipped, which also keeps nulls out of the concurrent map built below.
            if (data_.containsKey(KEY_VALUE) && data_.containsKey(KEY_TIMESTAMP) &&
                    data_.get(KEY_VALUE) != null && data_.get(KEY_TIMESTAMP) != null) {

                // Copies only the two known parts, so any other keys in the incoming entry are
                // dropped.
                ConcurrentMap<String, Object> cleanData = new ConcurrentHashMap<>();
                cleanData.put(KEY_VALUE, data_.get(KEY_VALUE));
                cleanData.put(KEY_TIMESTAMP, data_.get(KEY_TIMESTAMP));
                this.settingMap.put(key, cleanData);
            }
        }
    }

    /**
     * The key must be present: for a missing key get returns null and the SettingsEntry
     * constructor throws NullPointerException, so check hasSetting first.
     */
    public SettingsEntry getSettingsEntry(final String key) {
        return new SettingsEntry(key, this.settingMap.get(key));
    }

    /**
     * Stores a fresh map built from the entry and returns that same map; unlike setSetting, this
     * does not check the key against the whitelist.
     */
    public ConcurrentMap<String, Object> setSettingsEntry(final SettingsEntry data) {
        final ConcurrentMap<String, Object> map = data.getMap();
        this.settingMap.put(data.getKey(), map);
        return map;
    }

    /**
     * Casts the stored value to the runtime class of defaultValue. A missing key or a null default
     * raises NullPointerException, and a type mismatch raises ClassCastException; both return
     * defaultValue. For example, a stored Integer 5 read with default 0L gives 0L, because Integer
     * is not Long.
     */
    @JsonIgnore
    @SuppressWarnings("unchecked")
    public <T> T getSetting(String key, T defaultValue) {
        try {
            return (T) defaultValue.getClass()
                    .cast(this.settingMap.get(key)
                            .get(KEY_VALUE));
        } catch (NullPointerException | ClassCastException npe) {
            return defaultValue;
        }
    }

    public DateTime getLastUpdateTime(String key) {
        try {
            // Expects the timestamp as an Integer of seconds; a missing key or any other type
            // returns null.
            final int mSecondsSinceEpoch = (Integer) this.settingMap.get(key)
                    .get(KEY_TIMESTAMP);
            // Widens to long before multiplying, so 1,500,000,000 seconds becomes
            // 1,500,000,000,000 ms instead of overflowing int; the result uses the default time
            // zone.
            return new DateTime((long) mSecondsSinceEpoch * 1000);
        } catch (NullPointerException | ClassCastException npe) {
            return null;
        }
    }

    @JsonIgnore
    public Set<String> getSettingsKeys() {
        // Returns the map's live key view, so later changes to the settings show through it.
        return this.settingMap.keySet();
    }

    public boolean hasSetting(String key) {
        return this.settingMap.containsKey(key);
    }

    /**
     * Add a new or update an existing setting.
     *
     * @param key   => Setting Key
     * @param value => Setting Value
     * @return The resulting Settings Data Structure
     */
    public Map<String, Object> setSetting(final String key, final Object value) {
        if (!SETTINGS_WHITELIST.contains(key))
            throw new IllegalArgumentException(String.format("Unknown settings key '%s'", key));

        // Stored as whole seconds in an int, the Integer form that getLastUpdateTime and
        // SettingsEntry read back.
        final int secondsSinceEpoch = (int) (System.currentTimeMillis() / 1000);
        ConcurrentMap<String, Object> setting = new ConcurrentHashMap<>();
        setting.put(KEY_TIMESTAMP, secondsSinceEpoch);
        // value must not be null, since ConcurrentHashMap.put throws NullPointerException on a
        // null value.
        setting.put(KEY_VALUE, value);
        this.settingMap.put(key, setting);
        return setting;
    }

    /**
     * Lets JSON that nests the settings under a settings property be read into a UserSettings.
     */
    public static class SingleWrapper extends ApiModel {

        public UserSettings settings;
    }

    public static class SettingsEntry {
        private final String key;
        private int time;
        private Object value;

        /**
         * data must hold an Integer under KEY_TIMESTAMP: a null map or a missing timestamp throws
         * NullPointerException, and another number type throws ClassCastException.
         */
        public SettingsEntry(final String key, final Map<String, Object> data) {
            this.key = key;
            this.time = (int) data.get(KEY_TIMESTAMP);
            this.value = data.get(KEY_VALUE);
        }

        public int getTime() {
            return time;
        }

        public Object getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }

        /**
         * Builds a new map on each call, so changing the result does not change this entry; a null
         * value makes put throw NullPointerException.
         */
        public ConcurrentMap<String, Object> getMap() {
            final ConcurrentHashMap<String, Object> returnValue = new ConcurrentHashMap<>();
            returnValue.put(KEY_TIMESTAMP, this.time);
            returnValue.put(KEY_VALUE, this.value);
            return returnValue;
        }

        /**
         * Compares key and time but not value, matching hashCode, which also uses only those two.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final UserSettings.SettingsEntry settingsEntry = (UserSettings.SettingsEntry) o;
            return this.time == settingsEntry.time &&
                    Objects.equals(key, settingsEntry.key);
        }

        @Override
        public int hashCode() {
            // Combines the key's hash with the time; for a key hash of 10 and time 5 this gives 31
            // * 10 + 5 = 315. A null key throws NullPointerException here.
            return 31 * this.getKey()
                    .hashCode() + this.getTime();
        }
    }
}
