/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.content.Context;

/** Runs the ad requests of a session. */
public final class AdExecutor {

    public final AdFetcher adFetcher;
    public final Context context;
    public final InstallTracker installTracker;

    public AdExecutor(AdFetcher adFetcher, Context context, InstallTracker installTracker) {
        this.adFetcher = adFetcher;
        this.context = context;
        this.installTracker = installTracker;
    }
}
