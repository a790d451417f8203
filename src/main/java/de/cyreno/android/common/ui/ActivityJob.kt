/*
 * Tracks the most recently started activity and gives it a main-thread coroutine scope, cancelled
 * when that activity stops or another starts; runActivityCoroutine reads both values.
 */
package de.cyreno.android.common.ui

import android.app.Activity
import de.cyreno.android.common.app.SimpleALC
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

object ActivityJob : SimpleALC() {
	internal var activityScope: CoroutineScope? = null
		private set
	
	// switching the activity cancels the previous activity's scope and opens a new one
	internal var currentActivity: Activity? = null
		private set(value) {
			activityScope?.cancel(CancellationException("nope"))
			field = value
			if (value != null) activityScope = CoroutineScope(Dispatchers.Main)
		}
	
	override fun onActivityStarted(activity: Activity) {
		currentActivity = activity
	}
	
	/**
	 * Only the tracked activity clears itself, so a late stop from an older activity keeps the
	 * newer one.
	 */
	override fun onActivityStopped(activity: Activity) { if (activity == currentActivity) currentActivity = null }
}
