/*
 * Turns a JSON string into a Joda DateTime by trying two fixed layouts read in Api.TIME_ZONE, and
 * otherwise falls back to Joda's ISO parsing.
 */
package de.cyreno.android.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.cyreno.android.api.Api;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeDeserializer extends JsonDeserializer<DateTime> {

    /**
     * These regexes check only the digit layout, so an out-of-range field such as month 13 still
     * matches, and the formatter then throws when it parses.
     */
    private static final Pattern dateWithTime = Pattern.compile("^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}$");
    private static final Pattern dateOnly = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");
    private static final DateTimeFormatter dayFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withZone(Api.TIME_ZONE);
    private static final DateTimeFormatter dayWithTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(Api.TIME_ZONE);

    @Override
    public DateTime deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        String text = mapper.readValue(jsonParser, String.class);
        Matcher withTime = dateWithTime.matcher(text);
        Matcher withoutTime = dateOnly.matcher(text);
        // Order of tries: full date-time first, then date only (parsed as midnight in
        // Api.TIME_ZONE), then DateTime.parse for anything else, such as a value with a 'T'
        // separator and an offset.
        return withTime.matches()
                ? dayWithTimeFormat.parseDateTime(text)
                : withoutTime.matches() ? dayFormat.parseDateTime(text) : DateTime.parse(text);

    }
}
