package de.cyreno.android.common.ui.recycler_view;

/**
 * Lets callers remove items without knowing the concrete adapter.
 */
public interface ItemAdapter<I extends RecyclerViewItem> {
    /**
     * Removes the given item from this adapter
     *
     * @param item item to remove
     */
    void removeItem(I item);
}
