package de.cyreno.android.common.helper;

import androidx.annotation.NonNull;

import java8.util.function.Consumer;

/**
 * Forwards only the first limit items to the wrapped consumer and silently drops the rest.
 */
public class LimitedConsumer<T> implements Consumer<T> {
    @NonNull
    private final Consumer<T> consumer;
    private final int limit;
    private int counter;

    public LimitedConsumer(final int limit, @NonNull final Consumer<T> consumer) {
        this.limit = limit;
        this.consumer = consumer;
        counter = 0;
    }

    @Override
    public void accept(final T item) {
        // The counter grows on every call, including dropped items. For example, with limit 2,
        // items a, b, c forward a and b only; a limit of 0 or less forwards nothing.
        ++counter;
        if (counter <= limit) {
            consumer.accept(item);
        }
    }
}
