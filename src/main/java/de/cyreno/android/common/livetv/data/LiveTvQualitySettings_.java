/*
 * Supplies the LiveTvQualitySettings singleton. The first call creates it on the application
 * context and sets its api field from the CFApi singleton. Later calls return the same instance.
 */
package de.cyreno.android.common.livetv.data;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvQualitySettings_ extends LiveTvQualitySettings {
    private Context context_;

    private LiveTvQualitySettings_(Context context) {
        context_ = context;
    }

    public static LiveTvQualitySettings_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set to null while the bean is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LiveTvQualitySettings_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LiveTvQualitySettings_ instance_;

    /**
     * Only the api field is set here; there is no init hook to call.
     */
    private void init_() {
        api = CFApi_.getInstance_(context_);
    }

}
