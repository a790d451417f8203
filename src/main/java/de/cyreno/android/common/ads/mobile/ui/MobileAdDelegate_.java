/*
 * Creates a new MobileAdDelegate for the given context on each call, injecting the debug override
 * helper and a fresh config delegate before init.
 */
package de.cyreno.android.common.ads.mobile.ui;

import android.content.Context;

import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;

public final class MobileAdDelegate_
        extends MobileAdDelegate {
    private Context context_;

    private MobileAdDelegate_(Context context) {
        context_ = context;
        init_();
    }

    public static MobileAdDelegate_ getInstance_(Context context) {
        return new MobileAdDelegate_(context);
    }

    private void init_() {
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(context_);
        // Registers the delegate as its config callback, so flips load or remove placements.
        createAdConfigDelegate(AdConfigLifecycleDelegate_.getInstance_(context_));
        context = context_;
        init();
    }
}
