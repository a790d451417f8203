/*
 * Groups items passed to trigger() into one set and delivers it to the callback once no new
 * trigger has arrived within the timeout. Each trigger cancels the pending timer, adds its item to
 * the shared set and starts a new timer. The timer copies and empties the set under its lock.
 * Items that are equal collapse into one entry. For example, triggers a, b, a in quick succession
 * yield one callback with {a, b}.
 */
package de.cyreno.android.common.helper;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Consumer;

public class DeBouncer<T> {
    private final long timeout;
    private final TimeUnit timeoutUnit;
    @NonNull
    private final Consumer<Set<T>> callback;
    @NonNull
    private final Set<T> collectedData;
    private CompletableFuture<Set<T>> timerFuture;

    public DeBouncer(final long timeout, @NonNull final TimeUnit timeoutUnit, @NonNull Consumer<Set<T>> callback) {
        this.timeout = timeout;
        this.callback = callback;
        this.timeoutUnit = timeoutUnit;
        collectedData = new HashSet<>();
    }

    /**
     * A timer cancelled before it runs doesn't clear the set, so items keep adding up until one
     * timer lasts the full timeout.
     */
    public void trigger(T data) {
        // cancel previous trigger
        Futures.cancel(timerFuture);

        // collect data from trigger
        synchronized (collectedData) {
            collectedData.add(data);
        }

        timerFuture = CompletableFuture.supplyAsync(() -> {
            synchronized (collectedData) {
                // take a standalone copy for the callback
                final Set<T> result = new HashSet<>(collectedData);

                // clear before the callback is invoked
                collectedData.clear();
                return result;
            }
        }, CompletableFuture.delayedExecutor(timeout, timeoutUnit));

        timerFuture.thenAccept(callback);
    }

    /**
     * Stops the pending delivery and drops items collected so far; later triggers start afresh.
     */
    public void cancel() {
        Futures.cancel(timerFuture);

        // clear all pending triggers
        synchronized (collectedData) {
            collectedData.clear();
        }
    }
}
