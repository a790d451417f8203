package de.cyreno.android.common.helper;

import androidx.annotation.Nullable;

import java8.util.function.Supplier;

/**
 * Computes its value on the first get() and returns the cached value afterwards. get() is
 * synchronized, so concurrent first calls run the initializer once. If the initializer returns
 * null, it runs again on the next get().
 */
public class LazyReference<T> implements Supplier<T> {
    private final Supplier<T> initializer;
    private T ref;

    public LazyReference(final Supplier<T> initializer) {
        super();
        this.initializer = initializer;
        ref = null;
    }

    @Override
    public synchronized T get() {
        if (ref == null) {
            ref = initializer.get();
        }
        return ref;
    }

    /**
     * Returns the value without triggering initialization, or null if get() has not yet produced
     * one.
     */
    @Nullable
    public synchronized T state() {
        return ref;
    }
}
