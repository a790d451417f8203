package de.cyreno.android.common.data.segmented;

import androidx.annotation.NonNull;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

/**
 * The generic segmented key-value store interface.
 *
 * @param <T> value type
 * @param <S> segment key type
 * @param <I> item information type
 */
public interface SegmentedDataStore<T, S extends SegmentInfo, I extends ItemInfo<T>> {
    /**
     * Completes with every value in the segment.
     */
    @NonNull
    CompletableFuture<? extends Collection<T>> getData(@NonNull S segment, @NonNull I itemInfo);

    @NonNull
    CompletableFuture<Void> updateData(@NonNull T value, @NonNull I itemInfo);

    /**
     * May complete with null when no store has the item.
     */
    @NonNull
    CompletableFuture<T> getItem(String id, I itemInfo);
}
