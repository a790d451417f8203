package de.cyreno.android.common.ui.recycler_view;

import androidx.annotation.NonNull;

/**
 * All items for the {@link SortedRecyclerViewAdapter} must implement this interface
 *
 * @param <F> the type of the ViewHolderFactory implementation
 */
public interface SortedItem<F extends ViewHolderFactory> extends RecyclerViewItem<F>, Comparable<SortedItem> {
    /**
     * This id is used to identify the item in the data set, independent of its content
     *
     * @return a unique id distinct in the data set
     */
    long getItemId();

    @Override
    int compareTo(@NonNull SortedItem other);

    /**
     * This allows the sorted list to lazy update the items changed in this call. Implement in a likewise fashion to equals
     *
     * @param other the similar object of same type
     * @return equality in content
     */
    boolean compareContents(@NonNull SortedItem other);

}
