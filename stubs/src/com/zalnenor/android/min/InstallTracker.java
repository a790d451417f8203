/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.content.Context;

/** Tells installs from updates by the app version stored at the last start. */
public final class InstallTracker {

    public final InstallVersionStore versionStore;

    public InstallTracker(Context context) {
        this.versionStore = new InstallVersionStore(context.getApplicationContext());
    }
}
