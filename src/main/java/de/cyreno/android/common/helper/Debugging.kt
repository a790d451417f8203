/*
 * Logs an action's start at debug level, then returns a tracker for it.
 */
package de.cyreno.android.common.helper

import android.util.Log

fun logExecutionTime(tag: String, action: String): de.cyreno.android.common.helper.TimeTracker {
    Log.d(tag, "starting execution of $action")
    return TimeTrackerImpl(tag, action)
}
