/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** A list with filter and map. */
public final class FluentList<T> {

    public final List<T> items;

    private FluentList(List<T> items) {
        this.items = items;
    }

    @SafeVarargs
    public static <T> FluentList<T> of(T... items) {
        return new FluentList<>(new ArrayList<>(Arrays.asList(items)));
    }

    public static <T> FluentList<T> of(Collection<T> items) {
        return new FluentList<>(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    public FluentList<T> filter(Filter<? super T> filter) {
        final List<T> result = new ArrayList<>();
        for (T item : items) {
            if (filter.test(item)) {
                result.add(item);
            }
        }
        return new FluentList<>(result);
    }

    public <R> FluentList<R> map(Mapper<? super T, ? extends R> mapper) {
        final List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new FluentList<>(result);
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }
}
