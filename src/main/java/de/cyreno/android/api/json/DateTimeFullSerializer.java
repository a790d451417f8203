/*
 * Writes a DateTime as yyyy-MM-dd HH:mm:ss in Api.TIME_ZONE, the layout DateTimeDeserializer tries
 * first, so its output parses back the same way.
 */
package de.cyreno.android.api.json;

import de.cyreno.android.api.Api;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeFullSerializer extends DateTimeSerializer {
    public static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(Api.TIME_ZONE);

    @Override
    protected DateTimeFormatter getFormatter() {
        return FORMATTER;
    }
}
