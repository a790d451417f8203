package de.cyreno.android.common.ui.util.drag_helper;

/**
 * Interface of a view holder that supports dragging.
 *
 * {@link ClearableViewHolder}
 */
public interface DraggableViewHolder extends ClearableViewHolder {
    /**
     * Notifies that the item holding this viewholder is currently dragged.
     */
    void onItemStartDragging();
}
