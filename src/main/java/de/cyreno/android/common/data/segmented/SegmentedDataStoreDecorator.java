package de.cyreno.android.common.data.segmented;

import androidx.annotation.NonNull;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

/**
 * Base of the stores that stand in front of another one: whatever a subclass does not answer
 * itself is passed on to the wrapped store.
 */
public abstract class SegmentedDataStoreDecorator<D, S extends SegmentInfo, I extends ItemInfo<D>> implements SegmentedDataStore<D, S, I> {

    @NonNull
    private final SegmentedDataStore<D, S, I> nextDataStore;

    public SegmentedDataStoreDecorator(@NonNull SegmentedDataStore<D, S, I> nextDataStore) {
        this.nextDataStore = nextDataStore;
    }

    /**
     * Each default forwards the same arguments and returns the next store's future unchanged.
     * Results and failures reach the caller exactly as the next store produced them.
     */
    @NonNull
    @Override
    public CompletableFuture<? extends Collection<D>> getData(@NonNull S segment, @NonNull I itemInfo) {
        return nextDataStore.getData(segment, itemInfo);
    }

    @NonNull
    @Override
    public CompletableFuture<Void> updateData(@NonNull D value, @NonNull I itemInfo) {
        return nextDataStore.updateData(value, itemInfo);
    }

    /**
     * itemId and itemInfo are passed on as given, null included.
     */
    @NonNull
    @Override
    public CompletableFuture<D> getItem(String itemId, I itemInfo) {
        return nextDataStore.getItem(itemId, itemInfo);
    }
}
