package de.cyreno.android.common.ui;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import de.cyreno.android.common.app.SimpleALC;
import de.cyreno.android.common.ui.dialogs.PendingDialog;

import java.util.ArrayDeque;
import java.util.Queue;

import org.androidannotations.annotations.EBean;

/**
 * Knows whether an activity of the app is running (started and not yet stopped) and which one is
 * in the foreground. Dialogs queued here are shown one after the other on the foreground activity,
 * as soon as there is one.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CurrentActivityALC extends SimpleALC {

	/**
	 * Started activities minus stopped ones; the next activity starts before the previous one
	 * stops, so switching activities never drops it to 0.
	 */
	private int startedActivities = 0;

	/**
	 * Null from pause until the next resume. Queued dialogs wait during that gap.
	 */
	@Nullable
	private Activity resumedActivity;

	private final Queue<PendingDialog> pendingDialogs = new ArrayDeque<>();

	/**
	 * The activity a queued dialog is showing on, null while none is showing.
	 */
	@Nullable
	private Activity dialogActivity;

	public boolean isActivityRunning() {
		return startedActivities > 0;
	}

	/**
	 * Shows the dialog on the foreground activity once no other queued dialog is showing.
	 */
	public void queueDialog(PendingDialog dialog) {
		pendingDialogs.add(dialog);
		showNextDialog();
	}

	private void showNextDialog() {
		final Activity activity = resumedActivity;
		// The dialog stays queued while one is showing, no activity is resumed, or the resumed one
		// is finishing.
		if (dialogActivity != null || activity == null || activity.isFinishing()) {
			return;
		}
		final PendingDialog pendingDialog = pendingDialogs.poll();
		if (pendingDialog == null) {
			return;
		}
		// The callback frees the slot and moves straight on to the next queued dialog.
		final AppCompatDialog dialog = pendingDialog.createDialog(activity, d -> {
			dialogActivity = null;
			showNextDialog();
		});
		// A pending dialog that creates nothing is dropped, and the next one is tried.
		if (dialog == null) {
			showNextDialog();
			return;
		}
		// Set before show(), so a queueDialog call made during show() waits its turn.
		dialogActivity = activity;
		dialog.show();
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedActivities++;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumedActivity = activity;
		showNextDialog();
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Cleared only if it is still the current one. A later resume may already have replaced
		// it.
		if (resumedActivity == activity) {
			resumedActivity = null;
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Keeps the count from going negative when a stop arrives without a counted start.
		if (startedActivities > 0) {
			startedActivities--;
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// A dialog that was showing on this activity is gone with it, so the queue moves on.
		if (dialogActivity == activity) {
			// The next dialog is not shown here. It follows on the next resume.
			dialogActivity = null;
		}
	}
}
