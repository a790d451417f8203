/*
 * Subclass that supplies the singleton LiveStreamUtils: it is built once on the application
 * context, which then becomes the parent's root context.
 */
package de.cyreno.android.common.livetv;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveStreamUtils_ extends LiveStreamUtils {
    private Context context_;

    private LiveStreamUtils_(Context context) {
        context_ = context;
    }

    public static LiveStreamUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view-change notifier is active while the bean is built; the previous one is put
            // back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the singleton holds no activity.
            instance_ = new LiveStreamUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LiveStreamUtils_ instance_;

    private void init_() {
        context = context_;
    }

}
