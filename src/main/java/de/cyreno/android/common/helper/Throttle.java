package de.cyreno.android.common.helper;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import java8.util.function.Consumer;

/**
 * Throttle class. Triggers the callback once until the timeout has passed.
 */
public class Throttle<T> {

    private final Consumer<T> callback;
    private final long timeout;
    private long lastCall;

    public Throttle(final long duration, @NonNull final TimeUnit timeUnit, @NonNull final Consumer<T> callback) {
        this.timeout = timeUnit.toMillis(duration);
        this.callback = callback;
        this.lastCall = 0L;
    }

    /**
     * Triggers the callback parameter, or not depending on the last execution call.
     *
     * @return true if the callback was actually executed.
     */
    public boolean trigger(T params) {
        // Wall-clock time, so a clock change can shorten or lengthen the wait.
        final long now = System.currentTimeMillis();

        // lastCall starts at 0, so the first trigger always runs; after a run, another is accepted
        // once timeout milliseconds have passed, e.g. a 500 ms throttle run at 1000 accepts again
        // at 1500.
        if (this.lastCall + this.timeout <= now) {
            this.callback.accept(params);
            // The timestamp is set only after the callback returns, so an exception from the
            // callback leaves the throttle open.
            this.lastCall = now;
            return true;
        } else {
            return false;
        }
    }
}
