package de.cyreno.android.common.ui.util.drag_helper;

/**
 * Positions come from getAdapterPosition and are passed through unchecked.
 */
public interface OnItemMovedListener {
	/**
	 * Called when an item is moved with drag and drop.
	 * @param fromPosition
	 * @param toPosition
	 */
	public void onItemMoved(int fromPosition, int toPosition);
}
