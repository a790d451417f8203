package de.cyreno.android.common.ui.util.drag_helper;

/**
 * Position is the adapter position when the swipe finished, direction an ItemTouchHelper flag.
 */
public interface OnItemSwipedListener {
	/**
	 * Called when an item is swiped.
	 * @param position position of the swiped item
	 * @param direction the direction to the which the ViewHolder is swiped
	 */
	public void onItemSwiped(int position, int direction);
}
