/*
 * Subclass of ItemTouchManager that is built through a static factory and holds the given Context;
 * its init step is empty.
 */
package de.cyreno.android.common.ui.util.drag_helper;

import android.content.Context;

public final class ItemTouchManager_ extends ItemTouchManager {
	private Context context_;

	private ItemTouchManager_(Context context) {
		context_ = context;
		init_();
	}

	public static ItemTouchManager_ getInstance_(Context context) {
		return new ItemTouchManager_(context);
	}

	private void init_() {
	}

}
