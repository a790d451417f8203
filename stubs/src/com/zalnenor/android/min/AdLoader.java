/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.content.Context;

import java.util.concurrent.Executor;

/** Loads placement ads with the user profile. */
public final class AdLoader {

    public final Refresher executor;

    public AdLoader(Context context, Executor adExecutor, ServiceConfig serviceConfig, UserProfile userProfile) {
        this.executor = new Refresher();
    }

    /** Reloads ads after the user profile changed; with no ad loaded there is nothing to redo. */
    public static final class Refresher {

        public void refresh() {
        }
    }
}
