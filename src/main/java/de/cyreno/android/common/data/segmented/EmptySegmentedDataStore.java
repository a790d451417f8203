/*
 * Terminal store for the end of a decorator chain: reads complete at once with an empty list or a
 * null item, and updates complete without storing anything.
 */
package de.cyreno.android.common.data.segmented;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;

import java8.util.concurrent.CompletableFuture;

public final class EmptySegmentedDataStore<D, S extends SegmentInfo, I extends ItemInfo<D>> implements SegmentedDataStore<D, S, I> {

    @NonNull
    @Override
    public CompletableFuture<Collection<D>> getData(@NonNull S segment, @NonNull I itemInfo) {
        return CompletableFuture.completedFuture(Collections.emptyList());
    }

    @NonNull
    @Override
    public CompletableFuture<Void> updateData(@NonNull D value, @NonNull I itemInfo) {
        return CompletableFuture.completedFuture(null);
    }

    @NonNull
    @Override
    public CompletableFuture<D> getItem(String itemId, I itemInfo) {
        // A null item makes the memory and database layers skip their write-back, since both check
        // for null before calling updateData.
        return CompletableFuture.completedFuture(null);
    }
}
