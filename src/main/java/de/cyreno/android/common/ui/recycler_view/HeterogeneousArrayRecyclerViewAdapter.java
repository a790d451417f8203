package de.cyreno.android.common.ui.recycler_view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * Heterogeneous arrayView adapter: The adapter holds a simple list of items with unknown order and/or heterogeneous content. The
 * items can be databinding classes
 */
public class HeterogeneousArrayRecyclerViewAdapter<I extends RecyclerViewItem> extends HeterogeneousRecyclerViewAdapter<I> implements ItemAdapter<I> {

    /**
     * Order of this list is the display order; positions in notify calls are indices into it.
     */
    private final List<I> items = new ArrayList<>();

    /**
     * Updates the list of items and invokes the {@link RecyclerView} to completely update the data shown
     *
     * @param items the new items to show
     */
    public final void setItems(Collection<I> items) {
        this.items.clear();
        // The passed collection is copied, so later changes to it are not shown.
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Adds the items to the {@link RecyclerView} and invokes it to update the appropriate positions.
     * WARNING: the items must not be changed but newly created in order for the {@link RecyclerView} to actually update the item visually and it's contents
     *
     * @param items the new items to append
     */
    public final void addItems(Collection<I> items) {
        int startPos = this.items.size();
        this.items.addAll(items);
        // Positions start at the old size, since the new items are appended.
        notifyItemRangeInserted(startPos, items.size());
    }

    /**
     * Removes all items from the adapter and from the visible {@link RecyclerView}
     */
    public final void clearItems() {
        int oldSize = items.size();
        items.clear();
        // Notifying with the old size keeps the RecyclerView in step; for an empty list this
        // removes nothing.
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Appends a single new item to the adapter and the corresponding {@link RecyclerView}
     * WARNING: the item must not be changed but newly created in order for the {@link RecyclerView} to actually update the item visually and it's contents
     *
     * @param item the item ro append
     */
    public final void addItem(I item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * adds the item at the specified position, shifting all subsequent items
     *
     * @param position the position to insert at
     * @param item     the item to insert
     */
    public void addItem(int position, I item) {
        // Throws IndexOutOfBoundsException if position is outside 0..size.
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes the given item from the {@link RecyclerView} if it is existing
     *
     * @param item the item to remove
     */
    @Override
    public final void removeItem(I item) {
        // Found by equals, so only the first matching item is removed.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes all items with the specified class or subclass
     *
     * @param itemClass the item class to remove
     */
    public void removeItems(Class<? extends I> itemClass) {
        // Matches are collected first so removing does not change the list while it is being
        // streamed.
        StreamSupport.stream(getItemStream()
                .filter(itemClass::isInstance)
                .collect(Collectors.toSet()))
                .forEach(this::removeItem);
    }

    /**
     * @return the stream of all items
     */
    public Stream<I> getItemStream() {
        return StreamSupport.stream(items);
    }

    @Override
    protected final I getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


}
