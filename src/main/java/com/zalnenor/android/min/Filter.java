package com.zalnenor.android.min;

/**
 * A filter that tests an element.
 *
 * @param <T> The type of the objects being filtered.
 */
public interface Filter<T> {

    /**
     * Tests an instance of type {@code <T>}.
     *
     * @param obj The object under test.
     * @return {@code true} if the test was successful, false otherwise.
     */
    boolean test(T obj);
}
