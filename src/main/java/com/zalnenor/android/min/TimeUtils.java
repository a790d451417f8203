/*
 * Parses VAST time values and reads XML attributes. parseTime accepts HH:MM:SS with optional
 * three-digit milliseconds and returns milliseconds. parseTimeOrPercent also accepts a percentage
 * of a known duration, and formatTime turns milliseconds back into clock form. Parse failures
 * raise InvalidVastException.
 */
package com.zalnenor.android.min;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class TimeUtils {

    /**
     * Hours are any two digits, minutes and seconds 00 to 59; the millis variant adds a dot and
     * exactly three digits.
     */
    public static final Pattern CLOCK_PATTERN = Pattern.compile("(\\d{2}):([0-5][0-9]):([0-5][0-9])");
    public static final Pattern CLOCK_MILLIS_PATTERN = Pattern.compile("(\\d{2}):([0-5][0-9]):([0-5][0-9])\\.([0-9]{3})");
    /**
     * One to three digits, so values above 100 such as 150% are accepted.
     */
    public static final Pattern PERCENT_PATTERN = Pattern.compile("(\\d{1,3})%");


    public static long parseTime(String date) throws InvalidVastException {

        Matcher matcher = CLOCK_PATTERN.matcher(date);

        if (!matcher.matches()) {
            // Check for millisecond-precision time format
            matcher = CLOCK_MILLIS_PATTERN.matcher(date);

            if (!matcher.matches()) {
                throw new InvalidVastException(StringUtil2.concat("invalid time format: ", date), null);
            }
        }

        final int hours = Integer.parseInt(matcher.group(1));
        final int minutes = Integer.parseInt(matcher.group(2));
        final int seconds = Integer.parseInt(matcher.group(3));
        // Only the millis pattern has a fourth group. Example: "01:02:03.500" gives 3,600,000 +
        // 120,000 + 3,000 + 500 = 3,723,500.
        final int millis = (matcher.groupCount() == 4) ? Integer.parseInt(matcher.group(4)) : 0;

        // Int arithmetic stays in range: the largest input, 99:59:59.999, gives 359,999,999.
        return hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000 + millis;
    }

    public static long parseTimeOrPercent(String datePercent, long duration) throws InvalidVastException {

        try {
            return parseTime(datePercent);
        } catch (InvalidVastException ipe) {
            Matcher matcher = PERCENT_PATTERN.matcher(datePercent);

            // Example: "25%" with duration 8000 gives 0.25 * 8000 = 2000; a non-positive duration
            // reports the duration error even for text that is not a percentage.
            if (matcher.matches() && duration > 0) {
                final int percentage = Integer.parseInt(matcher.group(1));

                return (long)((percentage / 100f) * duration);
            } else if (duration <= 0) {
                throw new InvalidVastException("trying to decode a percentage time on an invalid duration", null);
            } else {
                throw new InvalidVastException(StringUtil2.concat("invalid time format: ", datePercent), null);
            }
        }
    }

    /**
     * Hours are not wrapped, so 3,723,500 gives "01:02:03.500" and 100 hours keep three hour
     * digits.
     */
    public static String formatTime(long millis) {
        return String.format(Locale.getDefault(),
                "%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1),
                TimeUnit.MILLISECONDS.toMillis(millis) % TimeUnit.SECONDS.toMillis(1));
    }

    public static String getAttribute(NamedNodeMap attrs, String name) {
        final Node attr = attrs.getNamedItem(name);

        if (null == attr) return null;

        final String value = attr.getNodeValue();

        // Returns null when the attribute is missing, otherwise its trimmed value.
        return null == value ? null : value.trim();
    }

    public static boolean getBooleanAttribute(NamedNodeMap attrs, String name, boolean defaultValue) {
        final String value = getAttribute(attrs, name);
        // Only a case-insensitive "true" gives true; any other present value gives false, and a
        // missing attribute gives the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }
}
