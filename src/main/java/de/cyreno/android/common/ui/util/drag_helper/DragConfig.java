package de.cyreno.android.common.ui.util.drag_helper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Configuration for a drag & drop capable recyclerview.
 * @see {@link ItemTouchManager}
 */
public class DragConfig {
	
	// member
	int 						directions			= 0;
	/**
	 * Without this, dragging can only start from an explicit onStartDrag call.
	 */
	boolean 					dragOnLongPress		= false;
	OnItemMovedListener 		onItemMovedListener = null;
	
	/**
	 * Only the builder creates instances, so direction flags are only ever built from up() and
	 * down().
	 */
	DragConfig() {
	}
	
	/**
	 * Builder to define a drag config.
	 * @see {@link ItemTouchManager}
	 */
	public static class Builder {
		/**
		 * build() returns this same instance, so calling the builder again afterwards changes the
		 * built config.
		 */
		DragConfig config;
		
		public Builder() {
			config = new DragConfig();
		}
		
		/**
		 * Enable drag to upper direction.
		 */
		public Builder up() {
			// Flags are ORed, so repeated calls are harmless and up plus down allows both.
			config.directions |= ItemTouchHelper.UP;
			return this;
		}
		
		
		/**
		 * Enable drag to bottom direction.
		 */
		public Builder down() {
			config.directions |= ItemTouchHelper.DOWN;
			return this;
		}
		
		
		/**
		 * Enables drag and drop with long press.
		 */
		public Builder dragOnLongPress() {
			config.dragOnLongPress = true;
			return this;
		}
		
		
		/**
		 * Define a listener to notify about item movements.
		 * @param listener listener to notify
		 */
		public Builder onItemMovedListener(OnItemMovedListener listener) {
			config.onItemMovedListener = listener;
			return this;
		}
		
		/**
		 * Build the configuration
		 */
		public DragConfig build() {
			return config;
		}
	}
}
