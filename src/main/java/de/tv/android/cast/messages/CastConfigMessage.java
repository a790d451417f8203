/*
 * Builds a config message that Jackson serializes as a name plus four boolean flags, and reports
 * its type as messages.in.config through getMessageType.
 */
package de.tv.android.cast.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CastConfigMessage extends JsonSenderMessage {
    @JsonProperty private final String name;
    @JsonProperty private final boolean transmitPlayerLogs;

    @JsonProperty private final boolean transmitLogMessages;
    @JsonProperty private final boolean enableReceiverLogging;

    @JsonProperty private final boolean showStateMessages;

    /**
     * All four flags get the same value, so player logs, log messages, receiver logging and state
     * messages are switched on or off together.
     */
    public CastConfigMessage(final String name, final boolean enableReceiverLogging) {
        this.name = name;
        this.transmitPlayerLogs = enableReceiverLogging;
        this.transmitLogMessages = enableReceiverLogging;
        this.enableReceiverLogging = enableReceiverLogging;
        this.showStateMessages = enableReceiverLogging;
    }

    @Override
    protected String getMessageType() {
        return "messages.in.config";
    }
}
