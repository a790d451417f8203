/*
 * Stores one quality limit shared by all channels, as an int under the key "QUALITY:all_channels".
 */
package de.cyreno.android.common.livetv.settings;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QualityLimitSetting extends PreferencesStreamSetting<Integer> {
    public QualityLimitSetting() {
        super("all_channels");
    }

    public QualityLimitSetting(@Nullable Integer value) {
        super("all_channels", value);
    }

    @Override
    void writeToPrefs(@NonNull SharedPreferences.Editor editor) {
        // A null limit removes the key instead of storing a number.
        if (this.value == null) {
            editor.remove(this.makeKey());
        } else {
            editor.putInt(this.makeKey(), this.value);
        }
    }

    @Override
    void readFromPrefs(@NonNull SharedPreferences preferences) {
        // A missing key reads back as 0, not null. After a read the value is therefore never null,
        // and a cleared limit comes back as 0.
        this.value = preferences.getInt(this.makeKey(), 0);
    }

    @Override
    @NonNull
    String getKeyPrefix() {
        return "QUALITY";
    }
}
