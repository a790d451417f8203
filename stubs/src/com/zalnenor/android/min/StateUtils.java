/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** Helpers for states. */
public final class StateUtils {

    private StateUtils() {
    }

    /** True when state is one of states. */
    public static <T> boolean contains(T state, T[] states) {
        for (T s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }
}
