/*
 * Supplies the one EpgUtils instance for the process. It is created on first request and given the
 * application context rather than the caller's, so it does not hold on to an activity.
 */
package de.cyreno.android.common.epg.ui;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EpgUtils_ extends EpgUtils {
    private Context context_;

    private EpgUtils_(Context context) {
        context_ = context;
    }

    public static EpgUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's view notifier is parked during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EpgUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static EpgUtils_ instance_;

    private void init_() {
        context = context_;
    }

}
