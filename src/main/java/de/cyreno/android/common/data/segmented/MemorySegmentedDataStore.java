/*
 * Caches whole segments in memory in front of a wrapped store. It keeps an LRU cache from segment
 * id to a map of item id to item, each entry with its own expiry time. getData serves an unexpired
 * entry, or fetches from the wrapped store and caches the result. updateData patches a cached map
 * in place and forwards the update, and getItem scans every cached map before falling back. The
 * public methods are synchronized on the store instance.
 */
package de.cyreno.android.common.data.segmented;

import android.util.LruCache;

import androidx.annotation.NonNull;

import de.cyreno.android.api.Api;
import de.cyreno.android.common.helper.Futures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

public class MemorySegmentedDataStore<D, S extends SegmentInfo, I extends ItemInfo<D>> extends SegmentedDataStoreDecorator<D, S, I> {

    private final ExpiryLruCache<String, Map<String, D>> store;

    public MemorySegmentedDataStore(int maxSize, @NonNull SegmentedDataStore<D, S, I> wrapped) {
        super(wrapped);
        this.store = new ExpiryLruCache<>(maxSize);
    }

    @NonNull
    @Override
    public synchronized CompletableFuture<Collection<D>> getData(@NonNull S segment, @NonNull I itemInfo) {
        final String segmentId = segment.getSegmentId();
        DateTime now = DateTime.now(Api.TIME_ZONE);
        final long nowMs = now.getMillis();

        // The values view is backed by the cached map, so later updateData calls show up in a
        // collection already handed out.
        return Optional.ofNullable(store.read(segmentId, nowMs))
                .map(Map::values)
                .map(CompletableFuture::completedFuture)
                .orElseGet(() -> {
                    return super.getData(segment, itemInfo)
                            .thenApply((data) -> {
                                // Expiry counts from the call time, not from the fetch's
                                // completion: nowMs 1,000,000 and TTL 300,000 give 1,300,000.
                                final long expiredAt = nowMs + segment.getSegmentTTL();
                                // On duplicate item ids the merge function keeps the first item.
                                store.add(segmentId, StreamSupport.stream(data)
                                        .collect(Collectors.toMap(itemInfo::getItemId, Functions.identity(),
                                                (a, b) -> a,
                                                HashMap::new)), expiredAt);
                                return data;
                            });
                });
    }

    @NonNull
    @Override
    public synchronized CompletableFuture<Void> updateData(@NonNull D value, @NonNull I itemInfo) {
        // Plain get ignores expiry, so an expired cached map is still patched; a segment that is
        // not cached is not added.
        Optional.ofNullable(store.get(itemInfo.getSegmentId(value)))
                .ifPresent((segmentData) -> {
                    segmentData.put(itemInfo.getItemId(value),
                            value);
                });

        return super.updateData(value, itemInfo);
    }

    @NonNull
    @Override
    public synchronized CompletableFuture<D> getItem(String itemId, I itemInfo) {
        // Scans a snapshot copy of all cached maps, expired or not, and returns the first entry
        // whose key matches.
        return StreamSupport.stream(store.snapshot().values())
                .flatMap((stream) -> StreamSupport.stream(stream.entrySet()))
                .filter((entry) -> entry.getKey().equals(itemId))
                .findFirst()
                .map((value) -> CompletableFuture.<D>completedFuture(value.getValue()))
                .orElseGet(() -> super.getItem(itemId, itemInfo)
                        .thenApply(Futures.sideEffect((item) -> {
                            if (item != null) {
                                updateData(item, itemInfo);
                            }
                        })));
    }

    /**
     * sizeOf is not overridden, so each entry sizes as one and maxSize counts segments.
     */
    private static class ExpiryLruCache<K, V> extends LruCache<K, V> {
        private final Map<K, Long> expiries = new HashMap<>();

        public ExpiryLruCache(int maxSize) {
            super(maxSize);
        }

        private void add(K key, V value, long expiredAt) {
            // put comes first because replacing a key calls entryRemoved, which clears the expiry;
            // the new expiry is set after that.
            put(key, value);
            this.expiries.put(key, expiredAt);
        }

        private V read(K key, long nowMs) {
            V value = get(key);
            Long expiredAt = this.expiries.get(key);
            // A missing expiry, or one at or before nowMs, counts as a miss.
            if (value == null || expiredAt == null || expiredAt <= nowMs) {
                return null;
            } else {
                return value;
            }
        }

        @Override
        protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            this.expiries.remove(key);
        }
    }
}
