/*
 * Converts a duration to whole minutes and formats it as a plural minutes or hours string.
 */
package de.cyreno.android.common.helper

import android.content.Context
import de.cyreno.android.common.R
import java.util.concurrent.TimeUnit

internal fun remainingTime(context: Context, time: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): String =
        TimeUnit.MILLISECONDS.toMinutes(timeUnit.toMillis(time)).toInt().let { minutes ->
            when {
                // Hours are truncated, so 119 minutes gives 1 hour, and anything under one minute
                // gives 0 minutes.
                minutes < 60 -> context.resources.getQuantityString(R.plurals.minutes, minutes, minutes)
                else         -> (minutes / 60).let { hours -> context.resources.getQuantityString(R.plurals.hours, hours, hours) }
            }
        }
