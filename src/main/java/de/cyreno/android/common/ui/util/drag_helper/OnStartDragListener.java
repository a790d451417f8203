package de.cyreno.android.common.ui.util.drag_helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by ItemTouchManager so holders can start a drag without long press.
 */
public interface OnStartDragListener {
	
	/**
	 * Called when a view is requesting a start of a drag.
	 *
	 * @param viewHolder The holder of the view to drag.
	 */
	void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
