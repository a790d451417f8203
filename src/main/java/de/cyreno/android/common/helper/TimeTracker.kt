/*
 * Contract for timing an action: complete() returns the elapsed milliseconds.
 */
package de.cyreno.android.common.helper

interface TimeTracker {
	fun complete(): Long
}
