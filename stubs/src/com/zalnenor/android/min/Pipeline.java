/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.BinaryOperator;

/** A small sequence of list operations. */
public final class Pipeline<T> {

    private final List<T> items;

    private Pipeline(List<T> items) {
        this.items = items;
    }

    public static <T> Pipeline<T> of(Collection<T> items) {
        return new Pipeline<>(new ArrayList<>(items));
    }

    public Pipeline<T> filter(Filter<? super T> filter) {
        final List<T> result = new ArrayList<>();
        for (T item : items) {
            if (filter.test(item)) {
                result.add(item);
            }
        }
        return new Pipeline<>(result);
    }

    public <R> Pipeline<R> map(Mapper<? super T, ? extends R> mapper) {
        final List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new Pipeline<>(result);
    }

    /** Sorts by the first comparator, ties broken by the next ones. */
    @SafeVarargs
    public final Pipeline<T> sorted(Comparator<? super T>... comparators) {
        final List<T> result = new ArrayList<>(items);
        result.sort((a, b) -> {
            for (Comparator<? super T> comparator : Arrays.asList(comparators)) {
                final int c = comparator.compare(a, b);
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        });
        return new Pipeline<>(result);
    }

    public T reduce(BinaryOperator<T> operator, T identity) {
        T result = identity;
        for (T item : items) {
            result = operator.apply(result, item);
        }
        return result;
    }

    /** The first item, or null. */
    public T first() {
        return items.isEmpty() ? null : items.get(0);
    }
}
