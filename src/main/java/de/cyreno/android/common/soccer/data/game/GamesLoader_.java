/*
 * Lazily creates one process-wide GamesLoader on the application context, setting the view
 * notifier to null while it is built and restoring it afterwards. init_ assigns api and context
 * before init() because init calls api.methods() and reads context.
 */
package de.cyreno.android.common.soccer.data.game;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class GamesLoader_ extends GamesLoader {

    private Context context_;
    private static GamesLoader_ instance_;

    private GamesLoader_(Context context) {
        context_ = context;
    }

    public static GamesLoader_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GamesLoader_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        api = CFApi_.getInstance_(context_);
        context = context_;
        init();
    }
}
