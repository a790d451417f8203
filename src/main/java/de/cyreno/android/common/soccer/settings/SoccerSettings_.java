/*
 * Lazily creates one process-wide SoccerSettings, bound to the application context so no activity
 * is held, and fills its fields before calling init.
 */
package de.cyreno.android.common.soccer.settings;

import android.content.Context;

import de.cyreno.android.common.user.ActingUser_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SoccerSettings_ extends SoccerSettings {
    private static SoccerSettings_ instance_;
    private Context context_;

    private SoccerSettings_(Context context) {
        context_ = context;
    }

    public static SoccerSettings_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set to null while the instance is built and is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SoccerSettings_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        actingUser = ActingUser_.getInstance_(context_);
        context = context_;
        init();
    }
}
