/*
 * Date helpers for formatting in the device's time zone and for naming days relative to today.
 * getRelativeDayName gives "today", "tomorrow" or "yesterday", or null for other days.
 * getRelativeWeekdayName builds on it and adds weekday names for dates within the coming week. The
 * fallback overload turns null into a caller-given string.
 */
package de.cyreno.android.common.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;

import java8.util.Optional;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtil {
    /**
     * Gets a formatter using the local time zone.
     */
    @NonNull
    public static DateTimeFormatter getLocalFormatter(@NonNull final String pattern) {
        // The pattern is applied in the device default zone, whatever zone the formatted DateTime
        // carries.
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault());
    }

    @NonNull
    public static String toLocalString(@NonNull final DateTime date, @NonNull final String pattern) {
        return date.toString(getLocalFormatter(pattern));
    }

    public static @Nullable
    String getRelativeDayName(final Context context, final DateTime otherTime) {
        // Both sides are cut to midnight, so only calendar days count and the hour of otherTime
        // doesn't matter.
        final DateTime now = DateTime.now().withTimeAtStartOfDay();

        final DateTime otherDayMidnight = otherTime.withTimeAtStartOfDay();

        final boolean nowIsBeforeOther = now.isBefore(otherDayMidnight);

        final Interval interval;
        // The interval always runs from the earlier to the later midnight, so its length is never
        // negative; the direction is kept in nowIsBeforeOther.
        if (nowIsBeforeOther) {
            interval = new Interval(now, otherDayMidnight);
        } else {
            interval = new Interval(otherDayMidnight, now);
        }

        final Duration duration = interval.toDuration();

        final int days = duration.toStandardDays().getDays();
        String dayLabel;
        switch (days) {
            case 0:
                dayLabel = context.getString(R.string.time_today);
                break;

            case 1:
                if (nowIsBeforeOther) {
                    dayLabel = context.getString(R.string.time_tomorrow);
                } else {
                    dayLabel = context.getString(R.string.time_yesterday);
                }
                break;

            default:
                // Two or more days apart in either direction yields null. For example, a date
                // three days ahead gives 3 here.
                dayLabel = null;
        }
        return dayLabel;
    }

    public static @Nullable
    String getRelativeWeekdayName(final Context context, final DateTime day) {
        final String relativeDayName = getRelativeDayName(context, day);
        if (relativeDayName != null) {
            return relativeDayName;
        }
        // returns the String representation for all days in the following week.
        else {
            // This counts whole days from the current instant, not from midnight. A date 3 days
            // and a few hours ahead gives 3 and its weekday name; past dates give negative counts
            // and null.
            final int daysFromNowTillShow = Days.daysBetween(new DateTime(), day).getDays();

            if (daysFromNowTillShow > 0 && daysFromNowTillShow < 7) {
                return day.dayOfWeek().getAsText();
            }
        }
        return null;
    }

    public static @NonNull
    String getRelativeDayName(final Context context, final DateTime day, @NonNull final String fallbackDate) {
        // Null from the relative lookup is replaced by fallbackDate, so the result is never null.
        return Optional.ofNullable(getRelativeDayName(context, day))
                .orElse(fallbackDate);
    }
}
