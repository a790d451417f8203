package de.cyreno.android.common.ui.recycler_view;

import androidx.annotation.NonNull;

import java.util.Collection;

import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public abstract class SortedRecyclerViewAdapter<I extends SortedItem> extends HeterogeneousRecyclerViewAdapter<I> implements ItemAdapter<I> {

    private DistinctSortedList<I, Long> items;

    public SortedRecyclerViewAdapter() {
        // Stable ids come from item ids, letting RecyclerView match views across changes.
        setHasStableIds(true);
        this.items = new DistinctSortedList<>(getItemBaseClass(), this, new DistinctSortedList.Callback<I, Long>() {

            @NonNull
            @Override
            public Long getItemId(@NonNull I item) {
                return item.getItemId();
            }

            @Override
            public int compareTo(@NonNull I o1, @NonNull I o2) {
                //noinspection unchecked
                return o1.compareTo(o2);
            }

            @Override
            public boolean areContentsTheSame(@NonNull I oldItem, @NonNull I newItem) {
                //noinspection unchecked
                return oldItem.compareContents(newItem);
            }
        });
    }

    /**
     * Needed by the sorted list to create its backing array.
     */
    protected abstract Class<I> getItemBaseClass();

    /**
     * the id of the item to represent
     * IMPORTANT: the ids used should be unique for each item-position, because of the position independence of the sorted list.
     *
     * @return the unique id of the item
     */
    @Override
    public final long getItemId(int position) {
        return getItem(position).getItemId();
    }

    @Override
    public final I getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Adds a collection of items to this adapter
     *
     * @param items collection to add
     */
    public void addItems(Collection<I> items) {
        this.items.addAll(items);
    }

    public void updateItems(Collection<I> items, boolean allowDuplicates) {
        // Here allowDuplicates means unknown items are added; items with an existing id still
        // replace it.
        if (allowDuplicates)
            this.items.addAll(items);
        else
            this.items.updateAll(items);
    }

    public void clearItems() {
        this.items.clear();
    }

    /**
     * Adds a single item to this adapter
     *
     * @param item item to add
     */
    public void addItem(I item) {
        this.items.add(item);
    }

    /**
     * Updates a single item in this adapter
     *
     * @param item            item to update
     * @param allowDuplicates whether to add the item if it is not present yet
     * @see DistinctSortedList
     */
    public void updateItem(I item, boolean allowDuplicates) {
        if (allowDuplicates)
            this.items.add(item);
        else
            this.items.update(item);
    }

    @Override
    public void removeItem(I item) {
        this.items.remove(item);
    }

    /**
     * Removes all items with the specified class or subclass
     *
     * @param itemClass the item class to remove
     */
    public void removeItems(Class<? extends I> itemClass) {
        StreamSupport.stream(getItemStream()
                .filter(itemClass::isInstance)
                .collect(Collectors.toSet()))
                .forEach(this::removeItem);
    }

    /**
     * @return the stream of all items
     */
    public Stream<I> getItemStream() {
        // Streams in sorted order by position.
        return IntStreams.range(0, items.size())
                .mapToObj(items::get);
    }

}
