package de.cyreno.android.common.ui.util.drag_helper;

/**
 * Interface of a view holder that supports swiping.
 * 
 * @see {@link ClearableViewHolder}
 */
public interface SwipableViewHolder extends ClearableViewHolder {
	/**
	 * Notifies that the item holding this viewholder is currently swiped.
	 */
	public void onItemStartSwiping();
}
