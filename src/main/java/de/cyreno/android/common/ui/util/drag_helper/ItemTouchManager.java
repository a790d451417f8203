/*
 * Connects ItemTouchHelper to drag-sorting and swiping of RecyclerView items, configured through
 * DragConfig and SwipeConfig. The constructor wraps this callback in a helper, and
 * attachToRecyclerView hooks that helper to a list. The helper then calls back here for movement
 * flags, moves, swipes, selection changes, clearing and drawing. Each feature works only after its
 * setup method stores a config, and it can be toggled later. Moves and swipes are passed to the
 * configured listeners as adapter positions.
 */
package de.cyreno.android.common.ui.util.drag_helper;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.ui.util.DimensionConverter;

/**
 * Drag & drop and swipe manager for recyclerview items.
 */
public class ItemTouchManager extends ItemTouchHelper.Callback implements OnStartDragListener {
	// member
	private DragConfig 		dragConfig;
	private SwipeConfig		swipeConfig;

	private ItemTouchHelper touchHelper;

	private boolean			dragEnabled;
	private boolean			swipeEnabled;

	
	// constructor
	public ItemTouchManager() {
		// The one helper created here is the one used by both onStartDrag and
		// attachToRecyclerView.
		touchHelper = new ItemTouchHelper(this);
	}


	// setup
	public void setupDragSorting(DragConfig config) {
		this.dragConfig = config;
		this.dragEnabled = true;
	}
	
	public void setupSwipe(SwipeConfig config) {
		this.swipeConfig = config;
		this.swipeEnabled = true;
	}


	@Override
	public boolean isLongPressDragEnabled() {
		// Long-press dragging needs the enabled flag and a stored config that asks for it.
		return dragEnabled && dragConfig != null && dragConfig.dragOnLongPress;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return swipeEnabled && swipeConfig != null;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// A disabled or unconfigured feature adds zero directions, so drag up|down with swipe off
		// lets rows move vertically but never swipe.
		int dragDirections = 0;
		int swipeDirections = 0;
		
		if(dragEnabled && dragConfig != null)
			dragDirections = dragConfig.directions;
		
		if(swipeEnabled && swipeConfig != null)
			swipeDirections = swipeConfig.directions;
		
		return makeMovementFlags(dragDirections, swipeDirections);
	}

	/**
	 * Returning true tells ItemTouchHelper that the move was accepted.
	 */
	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// implement in extending class or set an OnItemMovedListener in the DragConfig
		if(dragConfig.onItemMovedListener != null)
			dragConfig.onItemMovedListener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
		
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// implement in extending class or set an OnItemSwipedListener in the SwipeConfig
		if(swipeConfig.onItemSwipedListener != null)
			swipeConfig.onItemSwipedListener.onItemSwiped(viewHolder.getAdapterPosition(), direction);
	}


	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		if(actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof DraggableViewHolder) {
			DraggableViewHolder holder = (DraggableViewHolder) viewHolder;
			holder.onItemStartDragging();
		} else if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder instanceof SwipableViewHolder) {
			SwipableViewHolder holder = (SwipableViewHolder) viewHolder;
			holder.onItemStartSwiping();
		}
		// A null holder, as passed when the state returns to idle, fails both instanceof checks,
		// so only super runs.
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Base cleanup runs first, and then any draggable or swipable holder learns that the
		// interaction ended.
		super.clearView(recyclerView, viewHolder);
		
		if(viewHolder instanceof ClearableViewHolder) {
			ClearableViewHolder holder = (ClearableViewHolder) viewHolder;
			holder.onItemClear();
		}
	}
	


	/**
	 * user can swipe in both directions, without configuration, call super
	 */
	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		// Drags and unconfigured swipes fall back to the default drawing.
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && swipeConfig != null) {
			// The color fills from the left edge to dX when swiping right, or from right + dX when
			// swiping left; with fading it fills the whole row. Icons sit 16 dp inside the
			// revealed edge and are centered vertically, e.g. a 100 px row with a 48 px icon gives
			// top + 26.
			View v = viewHolder.itemView;
			
			// swiping right
			if(dX > 0 && swipeConfig.hasRightGraphics) {
				
				// draw color
				if(swipeConfig.hasColorRight)
					c.drawRect(v.getLeft(), v.getTop(), swipeConfig.fadeOnSwipe? v.getRight() : dX, v.getBottom(), swipeConfig.swipeColorRight);
				
				// draw icon
				if(swipeConfig.hasIconRight)
					c.drawBitmap(swipeConfig.swipeIconRight, (float) v.getLeft() + DimensionConverter.dpToPx(16), v.getTop() + ((float) v.getBottom() - v.getTop() - swipeConfig.swipeIconRight.getHeight()) / 2.0f, null);
			}

			// swiping left
			if(dX < 0 && swipeConfig.hasLeftGraphics) {
					
				// draw color
				if(swipeConfig.hasColorLeft)
					c.drawRect(swipeConfig.fadeOnSwipe? v.getLeft() : v.getRight() + dX, v.getTop(), v.getRight(), v.getBottom(), swipeConfig.swipeColorLeft);
				
				// draw icon
				if(swipeConfig.hasIconLeft)
					c.drawBitmap(swipeConfig.swipeIconLeft, (float) v.getRight() - DimensionConverter.dpToPx(16) - swipeConfig.swipeIconLeft.getWidth(), v.getTop() + ((float) v.getBottom() - v.getTop() - swipeConfig.swipeIconLeft.getHeight()) / 2.0f, null);
			}
			
			if(swipeConfig.fadeOnSwipe) {
				// Alpha falls linearly with distance: dX -300 on a 1200 px row gives 0.75.
				final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
				viewHolder.itemView.setAlpha(alpha);
			}
			
			// The translation is set here because super is skipped, so the row still follows the
			// finger.
			viewHolder.itemView.setTranslationX(dX);
		} else {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}


	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		// Starts a drag on request, whether or not long press is enabled.
		touchHelper.startDrag(viewHolder);
	}


	/**
	 * The helper receives no touches until this is called.
	 */
	public void attachToRecyclerView(RecyclerView recyclerView) {
		touchHelper.attachToRecyclerView(recyclerView);
	}
	
	/**
	 * The stored config is kept, so enabling again restores the same directions.
	 */
	public void setDragEnabled(boolean state) {
		this.dragEnabled = state;
	}
	
	public void setSwipeEnabled(boolean state) {
		this.swipeEnabled = state;
	}
}
