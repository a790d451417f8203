/*
 * Stores the chosen subtitle track for one channel as a string under the key
 * "SUBTITLE:<channelId>". For channel id "42" the key is "SUBTITLE:42".
 */
package de.cyreno.android.common.livetv.settings;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubtitleTrackSetting extends PreferencesStreamSetting<String> {
    public SubtitleTrackSetting(@NonNull String channelId) {
        super(channelId);
    }

    public SubtitleTrackSetting(@NonNull String channelId, @Nullable String value) {
        super(channelId, value);
    }

    @Override
    void writeToPrefs(@NonNull SharedPreferences.Editor editor) {
        // Writing null removes the key, as putString with a null value does in SharedPreferences.
        editor.putString(this.makeKey(), this.value);
    }

    @Override
    void readFromPrefs(@NonNull SharedPreferences preferences) {
        // A missing key reads back as null, meaning no stored subtitle track.
        this.value = preferences.getString(this.makeKey(), null);
    }

    @Override
    @NonNull
    String getKeyPrefix() {
        return "SUBTITLE";
    }
}
