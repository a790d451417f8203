/*
 * Builds a LiveStreamChannelsOverviewAdapter for a Context: each getInstance_ call makes a new
 * adapter, sets its context and runs setup, so shortcut support is known before any card is bound.
 */
package de.cyreno.android.common.livetv.ui.overview;

import android.content.Context;

public final class LiveStreamChannelsOverviewAdapter_
		extends LiveStreamChannelsOverviewAdapter {

	private Context context_;

	private LiveStreamChannelsOverviewAdapter_(Context context) {
		context_ = context;
		init_();
	}

	public static LiveStreamChannelsOverviewAdapter_ getInstance_(Context context) {
		return new LiveStreamChannelsOverviewAdapter_(context);
	}

	private void init_() {
		context = context_;
		setup();
	}

}
