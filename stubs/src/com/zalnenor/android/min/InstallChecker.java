/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** Tells installs from updates by the version stored at the last start. */
public interface InstallChecker {

    /** Stores the app version of the last start (0 before the first). */
    interface VersionStore {
        Integer get();

        void accept(Integer value);
    }
}
