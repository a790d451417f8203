/*
 * Creates a new AdConfigLifecycleDelegate for the given context on each call and injects its ad
 * config.
 */
package de.cyreno.android.common.ads.mobile.ui;

import android.content.Context;

import de.cyreno.android.common.ads.config.AdConfig_;

public final class AdConfigLifecycleDelegate_
        extends AdConfigLifecycleDelegate {
    private Context context_;

    private AdConfigLifecycleDelegate_(Context context) {
        context_ = context;
        init_();
    }

    public static AdConfigLifecycleDelegate_ getInstance_(Context context) {
        return new AdConfigLifecycleDelegate_(context);
    }

    private void init_() {
        // Must come before init, which reads adConfig to set the starting enabled state for banner
        // ads.
        adConfig = AdConfig_.getInstance_(context_);
        init();
    }
}
