/*
 * Base for a per-channel stream setting kept in SharedPreferences. It holds a channel id and a
 * nullable value. Subclasses supply the key prefix and the typed read and write. The read and
 * write methods take a preferences object or an editor from outside, so committing the write is
 * left to the caller.
 */
package de.cyreno.android.common.livetv.settings;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PreferencesStreamSetting<T> {
    /**
     * Mutable: readFromPrefs overwrites it with the stored value.
     */
    @Nullable
    T value;

    @NonNull
    final String channelId;

    public PreferencesStreamSetting(@NonNull String channelId) {
        this(channelId, null);
    }

    public PreferencesStreamSetting(@NonNull String channelId, @Nullable T value) {
        this.channelId = channelId;
        this.value = value;
    }

    abstract void writeToPrefs(@NonNull SharedPreferences.Editor editor);

    abstract void readFromPrefs(@NonNull SharedPreferences preferences);

    @NonNull
    String makeKey() {
        // Example: prefix "QUALITY" and channel id "all_channels" give "QUALITY:all_channels".
        return String.format("%s:%s", getKeyPrefix(), channelId);
    }

    @Nullable
    public T getValue() {
        return this.value;
    }

    @NonNull
    abstract String getKeyPrefix();
}
