/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** A value whose subscribers are told of each change. */
public class ObservableValue<V> implements ObservableSource<V> {

    public final AtomicReference<V> value;
    private final CopyOnWriteArrayList<Callback<V>> subscribers = new CopyOnWriteArrayList<>();

    public ObservableValue(V initialValue) {
        this.value = new AtomicReference<>(initialValue);
    }

    @Override
    public V getValue() {
        return value.get();
    }

    public void setValue(V newValue) {
        final V old = value.getAndSet(newValue);
        if (old == null ? newValue != null : !old.equals(newValue)) {
            for (Callback<V> subscriber : subscribers) {
                subscriber.accept(newValue);
            }
        }
    }

    @Override
    public void subscribe(Callback<V> consumer) {
        subscribers.addIfAbsent(consumer);
    }

    @Override
    public void unsubscribe(Callback<V> consumer) {
        subscribers.remove(consumer);
    }
}
