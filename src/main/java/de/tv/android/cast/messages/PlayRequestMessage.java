/*
 * Describes a request to play a channel, sent as a message of type messages.in.play_request. The
 * constructor is private, so messages can only be made through the nested Builder. The Builder
 * takes the four required identifiers up front, collects optional settings through chained
 * setters, and then copies everything into the immutable message.
 */
package de.tv.android.cast.messages;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PlayRequestMessage extends JsonSenderMessage {
    @JsonProperty @NonNull private final String id;
    @JsonProperty @NonNull private final String channelId;
    @JsonProperty @NonNull private final String sessionKey;
    @JsonProperty @NonNull private final String deviceUuid;

    @JsonProperty private final boolean didPlayAd;
    @JsonProperty @Nullable private final String resumeSession;
    @JsonProperty @Nullable private final String preferredAudioTrack;
    @JsonProperty @Nullable private final String preferredTextTrack;

    private PlayRequestMessage(@NonNull final String id, @NonNull final String channelId,
                               @NonNull final String sessionKey, @NonNull final String deviceUuid,
                               final boolean didPlayAd, @Nullable final String resumeSession,
                               @Nullable final String preferredAudioTrack,
                               @Nullable final String preferredTextTrack) {
        this.id = id;
        this.channelId = channelId;
        this.sessionKey = sessionKey;
        this.deviceUuid = deviceUuid;
        this.didPlayAd = didPlayAd;
        this.resumeSession = resumeSession;
        this.preferredAudioTrack = preferredAudioTrack;
        this.preferredTextTrack = preferredTextTrack;
    }

    /**
     * JsonIgnore stops Jackson from treating this method as a JSON property, so only the annotated
     * fields are serialized.
     */
    @JsonIgnore
    @Override
    protected String getMessageType() {
        return "messages.in.play_request";
    }

    /**
     * Required values come in through the constructor and optional ones through setters that
     * return this, so calls can be chained. Each build call creates a new message from the current
     * values, so one builder can produce several messages.
     */
    public static class Builder {
        @NonNull private final String id;
        @NonNull private final String channelId;
        @NonNull private final String sessionKey;
        @NonNull private final String deviceUuid;

        /**
         * These defaults apply when a setter is never called: no ad played, and null for the
         * resume session and both track preferences, matching the Nullable fields of the message.
         */
        private boolean didPlayAd = false;
        private String resumeSession = null;
        private String preferredAudioTrack = null;
        private String preferredTextTrack = null;

        public Builder(@NonNull final String id, @NonNull final String channelId, @NonNull final String sessionKey, @NonNull final String deviceUuid) {
            this.id = id;
            this.channelId = channelId;
            this.sessionKey = sessionKey;
            this.deviceUuid = deviceUuid;
        }

        public Builder setDidPlayAd(final boolean didPlayAd) {
            this.didPlayAd = didPlayAd;
            return this;
        }

        public Builder setResumeSession(final String resumeSession) {
            this.resumeSession = resumeSession;
            return this;
        }

        public Builder setPreferredAudioTrack(final String preferredAudioTrack) {
            this.preferredAudioTrack = preferredAudioTrack;
            return this;
        }

        public Builder setPreferredTextTrack(final String preferredTextTrack) {
            this.preferredTextTrack = preferredTextTrack;
            return this;
        }

        /**
         * For example, new Builder(id, channel, key, uuid).setDidPlayAd(true).build() gives a
         * message with didPlayAd true and resumeSession, preferredAudioTrack and
         * preferredTextTrack all null.
         */
        public PlayRequestMessage build() {
            return new PlayRequestMessage(id, channelId, sessionKey, deviceUuid, didPlayAd, resumeSession,
                    preferredAudioTrack, preferredTextTrack);
        }
    }
}
