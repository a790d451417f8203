/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** The outcome of a load: a value or the error that ended it. */
public final class Result<T> {

    public final T value;
    public final Throwable error;

    public Result(T value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable error) {
        this.value = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
