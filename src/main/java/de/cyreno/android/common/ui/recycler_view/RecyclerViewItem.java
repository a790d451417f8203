package de.cyreno.android.common.ui.recycler_view;

/**
 * All items for the {@link HeterogeneousRecyclerViewAdapter} must implement this interface
 *
 * @param <F> the type of the ViewHolderFactory implementation
 */
public interface RecyclerViewItem<F extends ViewHolderFactory> {
    /**
     * Here the item gives its corresponding ViewHolder's factory on request
     *
     * @return the ViewHolder factory
     */
    F getViewHolderFactory();

    /**
     * Items sharing a view type must share a compatible factory, as only the first one is
     * registered.
     */
    int getViewType();
}
