package de.cyreno.android.common.ui

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * executes the given function, if an Activity is currently available, and passes the relevant information to involved parties:
 *  - the runner's scope will get cancelled as soon as the activity stops
 *  - the runner's activity value is set to the current activity
 *
 * @return `true` if the function has been executed
 */
@OptIn(ExperimentalContracts::class)
fun runActivityCoroutine(runner: ActivityJobInitializer.() -> Unit): Boolean {
	// Lets callers assign captured vals inside runner, since it runs once or not at all.
	contract { callsInPlace(runner, InvocationKind.AT_MOST_ONCE) }
	
	val activity = ActivityJob.currentActivity ?: return false
	// Both must be present; if either is null the runner is skipped and false is returned.
	val activityScope = ActivityJob.activityScope ?: return false
	
	runner(ActivityJobInitializer(activity, activityScope))
	return true
}
