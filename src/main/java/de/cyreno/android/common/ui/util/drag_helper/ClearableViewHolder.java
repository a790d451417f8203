package de.cyreno.android.common.ui.util.drag_helper;

/**
 * Interface of a view holder to notify about clear events of the view.
 * 
 * @see {@link ItemTouchManager}
 */
public interface ClearableViewHolder {
	/**
	 * Notifies that the dragging / swiping is over.
	 */
	public void onItemClear();
}
