/*
 * Builds a message that selects a track by type and language, sent with the message type
 * messages.in.track_selection.
 */
package de.tv.android.cast.messages;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TrackSelectMessage extends JsonSenderMessage {
    @JsonProperty
    @NonNull
    private final String type;
    @JsonProperty
    @NonNull
    private final String language;

    public TrackSelectMessage(@NonNull final String type, @NonNull final String language) {
        this.type = type;
        this.language = language;
    }

    @Override
    protected String getMessageType() {
        return "messages.in.track_selection";
    }
}
