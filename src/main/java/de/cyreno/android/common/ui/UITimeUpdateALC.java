package de.cyreno.android.common.ui;

import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.app.UpdateALC;

import org.androidannotations.annotations.EBean;

import java8.util.concurrent.CompletableFuture;

/**
 * Posts a {@link UITimeUpdateEvent} once a minute while an activity is resumed.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UITimeUpdateALC extends UpdateALC {

	/**
	 * 60 * 1000 = 60 000 ms, one minute, well within int range.
	 */
	private static final int UPDATE_INTERVAL_MS = 60 * 1000;

	@Override
	protected int getUpdateInterval() {
		return UPDATE_INTERVAL_MS;
	}

	@Override
	protected CompletableFuture<?> onUpdate() {
		// A new event object is posted on every round, so views listening on the bus update on
		// each tick.
		BaseApplication.EVENT_BUS.post(new UITimeUpdateEvent());
		// Returns a future that is already complete, with null, because nothing is left to wait
		// for once the post is done.
		return CompletableFuture.completedFuture(null);
	}
}
