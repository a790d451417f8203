/*
 * Orders items by a fixed integer position and uses that same position as the item id. Two items
 * with equal positions therefore get the same key, and in a DistinctSortedList the one added later
 * replaces the other.
 */
package de.cyreno.android.common.ui.recycler_view;

import androidx.annotation.NonNull;

import java8.lang.Integers;

/**
 * Sorted item using it's increasing position index
 */
public abstract class SortedPositionItem<F extends ViewHolderFactory> implements SortedItem<F> {

    private final int position;

    public SortedPositionItem(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(@NonNull SortedItem other) {
        // Any other SortedItem counts as smaller, so this item sorts after it.
        if (!(other instanceof SortedPositionItem))
            return 1;

        return Integers.compare(this.position, ((SortedPositionItem) other).position);
    }

    @Override
    public long getItemId() {
        return position;
    }
}
