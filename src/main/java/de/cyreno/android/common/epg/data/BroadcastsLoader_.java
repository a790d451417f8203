/*
 * Lazily creates one shared BroadcastsLoader per process, holding the application context rather
 * than the caller's, fills in the API and context fields and then runs init(). Later calls return
 * that instance whatever context they pass.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastsLoader_
    extends BroadcastsLoader
{

    private Context context_;
    private static BroadcastsLoader_ instance_;

    private BroadcastsLoader_(Context context) {
        context_ = context;
    }

    public static BroadcastsLoader_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared during construction and restored afterwards, so
            // building the loader does not register with whatever notifier was active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BroadcastsLoader_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        api = CFApi_.getInstance_(context_);
        context = ((Context) context_);
        init();
    }

}
