/*
 * Base Jackson serializer that writes a DateTime as a JSON string, leaving the pattern and zone to
 * the formatter each subclass returns.
 */
package de.cyreno.android.api.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public abstract class DateTimeSerializer extends JsonSerializer<DateTime> {

    @Override
    public void serialize(DateTime dateTime, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The output uses the formatter's zone, not the value's own zone.
        jsonGenerator.writeString(dateTime.toString(getFormatter()));
    }

    protected abstract DateTimeFormatter getFormatter();
}
