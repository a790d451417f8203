/*
 * Turns ViewPager scroll callbacks into a page index plus a pixel offset, which it reports to an
 * optional OnFollowPageListener. currentPosition holds the page a slide started from.
 * onPageSelected records the destination, and the idle scroll state then makes it the new base, so
 * the base moves only after a slide settles.
 */
package de.cyreno.android.common.ui.util;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java8.util.Optional;
import java8.util.function.Supplier;

// Fields store the "target" position of the current page slide event
// (the position, that the page would be positioned at, without holding on in the current intermediate position.)
public class FollowPageOnPageChangeListener implements ViewPager.OnPageChangeListener {
	private @Nullable final Supplier<Integer> widthProvider;

	private @Nullable OnFollowPageListener onFollowPageListener = null;

	private int currentPosition = -1;
	private int selectedPosition = 0;

	public FollowPageOnPageChangeListener(@Nullable Supplier<Integer> widthProvider) {
		this.widthProvider = widthProvider;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (currentPosition == -1 || offset == 0.0) {
			currentPosition = position;
		}

		int pixelOffset = 0;
		if (currentPosition == position) {
			pixelOffset = -offsetPixels;
		} else if (currentPosition > position) {
			// When sliding back toward the previous page, position is one below currentPosition,
			// so the offset is the page width minus offsetPixels. Without a provider the width is
			// offsetPixels / offset, e.g. 270 / 0.25 = 1080, which gives 810; offset is nonzero
			// here because a zero offset resets currentPosition above.
			pixelOffset = Optional.ofNullable(widthProvider)
					.map(Supplier::get)
					.orElseGet(() -> (int) (offsetPixels / offset)) - offsetPixels;
		}

		if (onFollowPageListener != null && position <= currentPosition) {
			onFollowPageListener.onPositionChanged(currentPosition, pixelOffset);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectedPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			currentPosition = selectedPosition;
		}
	}

	public void setOnFollowPageListener(@Nullable OnFollowPageListener listener) {
		onFollowPageListener = listener;
	}
}
