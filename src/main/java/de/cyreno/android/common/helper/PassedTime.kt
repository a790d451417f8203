/*
 * Formats the time since a DateTime in its largest nonzero unit; for example, 90 minutes ago gives
 * 1h.
 */
package de.cyreno.android.common.helper

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Seconds

val DateTime.passedTime: String
	get() {

		val passedValue = Days.daysBetween(this, DateTime()).days.takeIf { it > 0 }?.to("%dT")
			?: Hours.hoursBetween(this, DateTime()).hours.takeIf { it > 0 }?.to("%dh")
			?: Minutes.minutesBetween(this, DateTime()).minutes.takeIf { it > 0 }?.to("%dm")
			?: Seconds.secondsBetween(this, DateTime()).seconds.takeIf { it > 0 }?.to("%ds")

		// A time in the future, or less than one second ago, gives no pair, so the result is an
		// empty string.
		return passedValue
			?.run { String.format(Locale.getDefault(), second, first) }
			?: ""
	}
