/*
 * Creates a SoccerDeeplinkHelper with its fields filled. Each getInstance_ call builds a new
 * helper, and init_ stores the context and obtains the AppSettings_ and CurrentActivityALC_
 * instances for it.
 */
package de.cyreno.android.common.soccer.util;

import android.content.Context;

import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.ui.CurrentActivityALC_;

public final class SoccerDeeplinkHelper_ extends SoccerDeeplinkHelper {
    private Context context_;

    private SoccerDeeplinkHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static SoccerDeeplinkHelper_ getInstance_(Context context) {
        return new SoccerDeeplinkHelper_(context);
    }

    private void init_() {
        settings = AppSettings_.getInstance_(context_);
        currentActivityALC = CurrentActivityALC_.getInstance_(context_);
        context = context_;
    }
}
