/*
 * Registers DateTime reading through DateTimeDeserializer and writing through the full
 * date-and-time serializer for any mapper that uses this module.
 */
package de.cyreno.android.api.json;

import com.fasterxml.jackson.databind.module.SimpleModule;

import org.joda.time.DateTime;

class DateTimeModule extends SimpleModule {
    DateTimeModule() {
        this.addDeserializer(DateTime.class, new DateTimeDeserializer());
        this.addSerializer(DateTime.class, new DateTimeFullSerializer());
    }
}
