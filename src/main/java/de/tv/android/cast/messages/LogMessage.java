/*
 * Holds a log entry read from JSON with tag, message and obj fields; only tag and message have
 * getters.
 */
package de.tv.android.cast.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LogMessage {
    @JsonProperty private String tag;
    @JsonProperty private String message;
    @JsonProperty private String obj;

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
