/*
 * Writes a DateTime as its calendar day (yyyy-MM-dd) after converting it to Api.TIME_ZONE, so the
 * day shown is the day in that zone and the time of day is dropped.
 */
package de.cyreno.android.api.json;

import de.cyreno.android.api.Api;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeDaySerializer extends DateTimeSerializer {
    public static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd").withZone(Api.TIME_ZONE);

    @Override
    protected DateTimeFormatter getFormatter() {
        return FORMATTER;
    }
}
