package de.cyreno.android.common.ui.recycler_view;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import java8.util.Objects;

/**
 * An indexable collection of items distinct by key, whose
 * updates are delegated to {@link RecyclerView.Adapter} calls using a {@link SortedListAdapterCallback}
 *
 * @param <T> item type
 * @param <K> key type
 */
public class DistinctSortedList<T, K> {

    /**
     * Keyed map and sorted list always hold the same items; every mutation updates both.
     */
    private final Callback<T, K> callback;
    private final Map<K, T> items;
    private final SortedList<T> list;

    /**
     * @param itemClass the type of the item objects in the collection
     * @param adapter the adapter to apply updates on
     * @param callback the used {@link Callback} interface
     */
    public DistinctSortedList(@NonNull final Class<T> itemClass, @NonNull RecyclerView.Adapter<?> adapter, @NonNull Callback<T, K> callback) {
        this.callback = callback;
        this.items = new HashMap<>();

        // Changes to the sorted list reach the adapter as insert, remove, move and change
        // notifications.
        this.list = new SortedList<>(itemClass, new AdapterCallback<>(adapter, callback));
    }

    /**
     * Adds the item, replacing item with similar key if necessary
     * @param item the item to add
     */
    public void add(@NonNull T item) {
        K key = callback.getItemId(item);
        // Removes any entry with the same key first, so the list never holds two items with one
        // key.
        removeByKey(key);
        items.put(key, item);
        list.add(item);
    }

    /**
     * Removes the item if present
     * @param item the item to remove
     */
    public void remove(@NonNull T item) {
        K key = callback.getItemId(item);
        removeByKey(key);
    }

    /**
     * Get the item on the specified position
     * @param position index
     * @return the item
     * @throws IndexOutOfBoundsException if the index is not within bounds
     */
    @NonNull
    public T get(int position) throws IndexOutOfBoundsException {
        return list.get(position);
    }

    /**
     * Replaces the item with the same key, if such an item is present
     * @param item the update object
     */
    public void update(@NonNull T item) {
        K key = callback.getItemId(item);
        // Unknown keys are ignored; update never adds.
        if (items.containsKey(key)) {
            addItemInternal(key, item);
        }
    }

    /**
     * @return the size of the collection
     */
    public int size() {
        // Uses the map, which matches the list size as long as the two stay in sync.
        return items.size();
    }

    /**
     * Removes all elements from the collection
     */
    public void clear() {
        items.clear();
        list.clear();
    }

    /**
     * Add an entire {@link Collection} to the this collection in a batched manner
     * @param collection the collection to add the items from
     */
    public void addAll(Collection<T> collection) {
        // Batching merges the adapter notifications for all items into as few calls as possible.
        list.beginBatchedUpdates();
        for (T item : collection) {
            add(item);
        }
        list.endBatchedUpdates();
    }

    /**
     * Updates all items of the {@link Collection} that are already present, in a batched manner
     * @param collection the collection to take the updates from
     */
    public void updateAll(Collection<T> collection) {
        list.beginBatchedUpdates();
        for (T item : collection) {
            update(item);
        }
        list.endBatchedUpdates();
    }

    private void addItemInternal(@NonNull K key, @NonNull T item) {
        removeByKey(key);
        items.put(key, item);
        list.add(item);
    }

    private void removeByKey(@NonNull K key) {
        // The removed instance is looked up from the map, as the list removes by comparison with
        // that stored item.
        T removed = items.remove(key);
        if (removed != null) {
            list.remove(removed);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DistinctSortedList<?, ?> that = (DistinctSortedList<?, ?>) o;
        // Equality is defined by the key-to-item map only; order is not compared.
        return Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.items);
    }

    public interface Callback<T, K> {
        boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

        int compareTo(@NonNull T o1, @NonNull T o2);

        @NonNull
        K getItemId(@NonNull T o);
    }

    private static class AdapterCallback<T, K> extends SortedListAdapterCallback<T> {

        private final Callback<T, K> callback;

        /**
         * Notifications go to this adapter for every list change.
         */
        AdapterCallback(RecyclerView.Adapter adapter, Callback<T, K> callback) {
            super(adapter);
            this.callback = callback;
        }

        @Override
        public boolean areItemsTheSame(T item1, T item2) {
            // Items are the same entity when their keys are equal, regardless of content.
            return Objects.equals(callback.getItemId(item1), callback.getItemId(item2));
        }

        @Override
        public int compare(T item1, T item2) {
            return callback.compareTo(item1, item2);
        }

        @CallSuper
        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            // Content equality also requires equal keys, so items of different keys never count as
            // unchanged.
            return areItemsTheSame(oldItem, newItem) && callback.areContentsTheSame(oldItem, newItem);
        }
    }
}
