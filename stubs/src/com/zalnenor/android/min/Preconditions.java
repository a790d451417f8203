/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** mapper(value), or defaultValue when value is null. */
    public static <T, R> R mapOrDefault(T value, Mapper<? super T, ? extends R> mapper, R defaultValue) {
        return value == null ? defaultValue : mapper.apply(value);
    }
}
