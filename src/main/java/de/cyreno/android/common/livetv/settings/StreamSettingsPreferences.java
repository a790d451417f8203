package de.cyreno.android.common.livetv.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Reads and writes stream settings in the private "stream_settings" preferences file.
 */
@EBean
public class StreamSettingsPreferences {

    @RootContext
    Context context;

    /**
     * Looked up on every call instead of cached.
     */
    private SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("stream_settings", Context.MODE_PRIVATE);
    }

    /**
     * Persists the given setting.
     */
    public void setSetting(@NonNull PreferencesStreamSetting<?> setting) {
        SharedPreferences.Editor editor = getPreferences().edit();
        setting.writeToPrefs(editor);
        // apply() writes asynchronously, so the change may not be on disk yet when this returns.
        editor.apply();
    }

    /**
     * Loads and returns a value
     * @param setting The setting to load. Will be modified!
     * @return the modified setting loaded from persistence
     */
    @NonNull
    @SuppressWarnings("UnusedReturnValue")
    public <T extends PreferencesStreamSetting<?>> T getSetting(@NonNull T setting) {
        // Overwrites the setting's value in place; the returned object is the same one that was
        // passed in.
        setting.readFromPrefs(this.getPreferences());
        return setting;
    }
}
