/*
 * Factory subclass: each getInstance_ call builds a new TVPDrawerMenu_ and assigns its actingUser
 * and drawerActivityDelegate fields from singleton accessors using the given Context.
 */
package de.melvono.cyreno.epg;

import android.content.Context;

import de.cyreno.android.common.ui.activities.CommonDrawerActivityDelegate_;

public final class TVPDrawerMenu_
    extends TVPDrawerMenu
{

    private Context context_;

    private TVPDrawerMenu_(Context context) {
        context_ = context;
        init_();
    }

    public static TVPDrawerMenu_ getInstance_(Context context) {
        return new TVPDrawerMenu_(context);
    }

    private void init_() {
        actingUser = de.cyreno.android.common.user.ActingUser_.getInstance_(context_);
        drawerActivityDelegate = CommonDrawerActivityDelegate_.getInstance_(context_);
    }

}
