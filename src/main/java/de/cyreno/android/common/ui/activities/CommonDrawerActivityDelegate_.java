/*
 * Builds a fresh delegate on each call and sets its liveStreamUtils from the given context before
 * handing it out.
 */
package de.cyreno.android.common.ui.activities;

import android.content.Context;

import de.cyreno.android.common.livetv.LiveStreamUtils_;

public final class CommonDrawerActivityDelegate_
    extends CommonDrawerActivityDelegate
{

    private Context context_;

    private CommonDrawerActivityDelegate_(Context context) {
        context_ = context;
        init_();
    }

    public static CommonDrawerActivityDelegate_ getInstance_(Context context) {
        return new CommonDrawerActivityDelegate_(context);
    }

    private void init_() {
        // Runs inside the constructor, so no caller ever sees liveStreamUtils unset.
        this.liveStreamUtils = LiveStreamUtils_.getInstance_(context_);
    }

}
