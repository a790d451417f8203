/*
 * Keeps one shared CompetitionsLoader per process, built on the application context so that no
 * shorter-lived context is retained. The AndroidAnnotations view notifier is swapped for null
 * during construction and restored afterwards.
 */
package de.cyreno.android.common.soccer.data.competition;

import android.content.Context;

import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompetitionsLoader_ extends CompetitionsLoader {

    private Context context_;
    private static CompetitionsLoader_ instance_;

    private CompetitionsLoader_(Context context) {
        context_ = context;
    }

    public static CompetitionsLoader_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CompetitionsLoader_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The fields are filled before init() because init reads context to obtain the repository.
        appId = context_.getResources().getString(R.string.app_id);
        api = CFApi_.getInstance_(context_);
        context = context_;
        init();
    }
}
