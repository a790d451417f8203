/*
 * Logs and returns the milliseconds between construction and the first complete() call.
 */
package de.cyreno.android.common.helper

import android.util.Log

internal class TimeTrackerImpl(private val tag: String, private val action: String) : TimeTracker {
	private val start = System.currentTimeMillis()
	/**
	 * Lazy, so the duration is fixed on first read and later complete() calls repeat it.
	 */
	private val end by lazy { System.currentTimeMillis() - start }

	override fun complete(): Long {
		Log.d(tag, "completed execution of $action. duration: ${end}ms")
		return end
	}
}
