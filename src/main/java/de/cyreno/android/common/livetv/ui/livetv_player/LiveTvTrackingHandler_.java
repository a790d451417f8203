/*
 * Builds a LiveTvTrackingHandler for a Context: it sets broadcastsLoader and, when the Context is
 * an AppCompatActivity, sets activity, then calls init. Each getInstance_ call returns a new
 * instance.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import de.cyreno.android.common.epg.data.BroadcastsLoader_;

public final class LiveTvTrackingHandler_
		extends LiveTvTrackingHandler {

	private Context context_;

	private LiveTvTrackingHandler_(Context context) {
		context_ = context;
		init_();
	}

	public static LiveTvTrackingHandler_ getInstance_(Context context) {
		return new LiveTvTrackingHandler_(context);
	}

	private void init_() {
		broadcastsLoader = BroadcastsLoader_.getInstance_(context_);
		if (context_ instanceof AppCompatActivity) {
			activity = (androidx.appcompat.app.AppCompatActivity) context_;
		} else {
			// A non-activity Context leaves activity null, so the init call below throws
			// IllegalStateException.
			Log.w("LiveTvTrackingHandler_", (("Due to Context class "+ context_.getClass().getSimpleName()) +", "+
				"the @RootContext AppCompatActivity won't be populated"));
		}
		init();
	}

}
