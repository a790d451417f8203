/*
 * Factory subclass: each getInstance_ call builds a new, unshared instance whose appSettings and
 * inherited context fields are set from the given Context.
 */
package de.melvono.cyreno.epg;

import android.content.Context;

import de.cyreno.android.common.app.AppSettings_;

public final class TVPBottomNavigation_
    extends TVPBottomNavigation
{

    private Context context_;

    private TVPBottomNavigation_(Context context) {
        context_ = context;
        init_();
    }

    public static TVPBottomNavigation_ getInstance_(Context context) {
        return new TVPBottomNavigation_(context);
    }

    private void init_() {
        appSettings = AppSettings_.getInstance_(context_);
        // The inherited context field is set only after appSettings, at the end of construction.
        context = context_;
    }

}
