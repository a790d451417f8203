package de.cyreno.android.common.ui.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the display density of the device, so no
 * context is needed.
 */
public final class DimensionConverter {

	private DimensionConverter() {
	}

	/**
	 * Converts through the float overload; 0 dp gives 0 px.
	 */
	public static int dpToPx(int dp) {
		return dpToPx((float) dp);
	}

	/**
	 * Rounded to whole pixels; for example 16 dp at density 2.625 gives 42 px.
	 */
	public static int dpToPx(float dp) {
		// Uses the system resources, so the density is that of the whole display, not of some
		// context's configuration.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
