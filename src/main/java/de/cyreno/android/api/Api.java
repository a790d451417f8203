package de.cyreno.android.api;

import org.joda.time.DateTimeZone;

/**
 * Constants shared by the API client.
 */
public final class Api {

    /**
     * The backend's time zone: dates and times without an offset are read and written in it.
     */
    public static final DateTimeZone TIME_ZONE = DateTimeZone.forID("Europe/Berlin");

    /**
     * Holds only constants, so it is never instantiated.
     */
    private Api() {
    }
}
