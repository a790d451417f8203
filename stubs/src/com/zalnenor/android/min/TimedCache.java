/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** A value that its owner reloads from the supplier once it is older than maxAgeMs (lock on the cache). */
public final class TimedCache<T> {

    public final Provider<T> supplier;
    public final long maxAgeMs;
    /** When value was loaded; 0 before the first load. */
    public long timestamp;
    public T value;

    public TimedCache(Provider<T> supplier, long maxAgeMs) {
        this.supplier = supplier;
        this.maxAgeMs = maxAgeMs;
    }
}
