/*
 * Applies the user's notification preferences to a NotificationCompat.Builder: setAudiovisuals
 * reads ringtone, vibration and light settings from the default shared preferences, and
 * setDefaultIcon adds the app icon and accent color. Both methods use the context field, which
 * must be assigned before either is called.
 */
package de.cyreno.android.common.user.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.cyreno.android.common.R;

public class NotificationSettings
{
    /**
     * Vibration timings in milliseconds: no delay, vibrate 250, pause 250, vibrate 250.
     */
    static final long[] DEFAULT_VIBRATE_PATTERN = new long[] {0, 250, 250, 250};
    /**
     * Light on and off durations in milliseconds, passed to setLights as index 0 and index 1.
     */
    static final int[] DEFAULT_LIGHT_PATTERN = new int[] {1000, 1000};

    Context context;

    /**
     * A missing ringtone preference falls back to the system default notification sound; vibration
     * and light are on unless their preferences are stored as false.
     */
    public void setAudiovisuals(NotificationCompat.Builder b)
    {
        // init notification settings from notification preferences
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // ringtone
        b.setSound(Uri.parse(preferences.getString(context.getString(R.string.prefNotificationRingtone), Settings.System.DEFAULT_NOTIFICATION_URI.toString())));

        // vibration
        if (preferences.getBoolean(context.getString(R.string.prefNotificationVibration), true))
            b.setVibrate(DEFAULT_VIBRATE_PATTERN);

        // light
        if (preferences.getBoolean(context.getString(R.string.prefNotificationLight), true))
            b.setLights(ContextCompat.getColor(context, R.color.colorPrimary), DEFAULT_LIGHT_PATTERN[0], DEFAULT_LIGHT_PATTERN[1]);
    }

    public void setDefaultIcon(NotificationCompat.Builder b)
    {
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.appicon))
                .setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }
}
