package de.cyreno.android.common.app;

import android.app.Activity;

import androidx.annotation.Nullable;

import de.cyreno.android.common.helper.Futures;

import java.util.concurrent.TimeUnit;

import java8.util.concurrent.CompletableFuture;

/**
 * Runs onUpdate() in a loop while an activity is resumed; each round is scheduled only after the
 * previous one has finished.
 */
public abstract class UpdateALC extends SimpleALC {

	private boolean activityRunning;
	private boolean deferStart = false;
	private boolean timeoutSet = false;

	@Nullable
	private CompletableFuture<?> updateFuture = null;

	@Override
	public void onActivityResumed(Activity activity) {
		this.activityRunning = true;
		// setUpdateTimeout starts the loop only when no round is pending.
		if (!deferStart) {
			setUpdateTimeout();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		this.activityRunning = false;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// The loop is stopped only when no activity resumed in between, so moving from one
		// activity to another keeps it running.
		if (!activityRunning) {
			Futures.cancel(updateFuture);
			timeoutSet = false;
		}
	}

	protected abstract int getUpdateInterval();

	protected abstract CompletableFuture<?> onUpdate();

	protected void setUpdateTimeout() {
		// Pausing stops the loop: the completion callback calls this method, which returns
		// without rescheduling; onActivityResumed starts it again.
		if (!activityRunning) return;
		if (updateFuture == null || updateFuture.isDone()) {
			deferStart = false;
			// The first run starts at once; later runs wait getUpdateInterval() milliseconds, for
			// example 60000 gives one update per minute.
			final int interval = timeoutSet ? getUpdateInterval() : 0;
			timeoutSet = true;
			updateFuture = Futures.delay(interval, TimeUnit.MILLISECONDS, this::onUpdate);
			updateFuture.whenCompleteAsync((o, e) -> setUpdateTimeout(), Futures::uiExecutor);
		}
	}

	/**
	 * Sets whether resuming an activity should skip starting the update cycle.
	 * The flag is reset once an update is scheduled.
	 *
	 * @param deferStart if true, resuming an activity does not start updates
	 */
	public void setDeferStart(boolean deferStart) {
		this.deferStart = deferStart;
	}
}
