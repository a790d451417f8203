package de.cyreno.android.common.ui.util.drag_helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Configuration for a swipe capable recyclerview.
 *
 * @see {@link ItemTouchManager}
 */
public class SwipeConfig {
	
	// member
	int 					directions;

	/**
	 * May stay null; then swipes only animate and nothing is reported.
	 */
	OnItemSwipedListener 	onItemSwipedListener;

	Paint					swipeColorLeft;
	Paint					swipeColorRight;
	Bitmap					swipeIconLeft;
	Bitmap					swipeIconRight;
	
	/**
	 * When set, the colour fills the whole row and the view fades with distance instead of the
	 * colour following the finger.
	 */
	boolean					fadeOnSwipe;
	boolean					hasColorLeft;
	boolean					hasColorRight;
	boolean					hasIconLeft;
	boolean					hasIconRight;
	/**
	 * Derived in build(); drawing reads only these flags, so a config not made by build() shows
	 * nothing.
	 */
	boolean					hasLeftGraphics;
	boolean					hasRightGraphics;

	SwipeConfig() {
		this.directions = 0;
		this.onItemSwipedListener = null;
		
		this.swipeColorLeft = null;
		this.swipeColorRight = null;
		this.swipeIconLeft = null;
		this.swipeIconRight = null;

		this.fadeOnSwipe = false;
		this.hasColorLeft = false;
		this.hasColorRight = false;
		this.hasIconLeft = false;
		this.hasIconRight = false;
		this.hasLeftGraphics = false;
		this.hasRightGraphics = false;
	}
	

	/**
	 * Builder to define a swipe config.
	 * @see {@link ItemTouchManager}
	 */
	public static class Builder {
		
		SwipeConfig config;
		Context context;
		
		
		/**
		 * The context is needed to resolve colour and drawable resources when each setter is
		 * called.
		 */
		public Builder(Context context) {
			this.config = new SwipeConfig();
			this.context = context;
		}
		
		
		/**
		 * Enable swipe to left side. Without this, the user cannot swipe to the left!
		 */
		public Builder left() {
			// The flag tells ItemTouchHelper which swipes to accept; the colours and icons only
			// decorate.
			config.directions |= ItemTouchHelper.LEFT;
			return this;
		}

		
		/**
		 * Enable swipe to right side. Without this, the user cannot swipe to the right!
		 */
		public Builder right() {
			config.directions |= ItemTouchHelper.RIGHT;
			return this;
		}
		
		
		/**
		 * Define a listener to notify about swipes.
		 * @param listener listener to notify
		 */
		public Builder onItemSwipedListener(OnItemSwipedListener listener) {
			config.onItemSwipedListener = listener;
			return this;
		}
		

		/**
		 * Set the color shown at the left side while swiping.
		 * @param color color id
		 */
		public Builder swipeColorLeft(@ColorRes int color) {
			// Each call replaces the Paint, so the last colour set wins.
			config.swipeColorLeft = new Paint();
			config.swipeColorLeft.setColor(ContextCompat.getColor(context, color));
			return this;
		}

		
		/**
		 * Set the color shown at the right side while swiping.
		 * @param color color id
		 */
		public Builder swipeColorRight(@ColorRes int color) {
			config.swipeColorRight = new Paint();
			config.swipeColorRight.setColor(ContextCompat.getColor(context, color));
			return this;
		}
		
		
		/**
		 * Set the icon shown at the left side while swiping.
		 * @param drawable drawable id
		 */
		public Builder swipeIconLeft(@DrawableRes int drawable) {
			// Decoded at once; the bitmap is drawn unscaled, 16 dp from the row edge and centred
			// vertically.
			config.swipeIconLeft = BitmapFactory.decodeResource(context.getResources(), drawable);
			return this;
		}
		
		
		/**
		 * Set the icon shown at the right side while swiping.
		 * @param drawable drawable id
		 */
		public Builder swipeIconRight(@DrawableRes int drawable) {
			config.swipeIconRight = BitmapFactory.decodeResource(context.getResources(), drawable);
			return this;
		}


		/**
		 * Initializes the booleans for swipe.
		 */
		public SwipeConfig build() {
			// The flags must be derived here, after all setters, because onChildDraw checks them
			// rather than the null fields.
			config.hasColorLeft = config.swipeColorLeft != null;
			config.hasColorRight = config.swipeColorRight != null;
			config.hasIconLeft = config.swipeIconLeft != null;
			config.hasIconRight = config.swipeIconRight != null;
			config.hasLeftGraphics = config.hasColorLeft || config.hasIconLeft;
			config.hasRightGraphics = config.hasColorRight || config.hasIconRight;

			return config;
		}
	}
}
