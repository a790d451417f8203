/*
 * Holds a state update parsed from JSON: a state string, a channel id, a timestamp and the list of
 * available tracks, compared by value.
 */
package de.tv.android.cast.messages;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

import java8.util.Objects;

public class StateMessage {
    @JsonProperty private String state;
    @JsonProperty private String channelId;
    @JsonProperty private long timestamp;
    /**
     * Starts as an empty array, so getTracks returns an empty array rather than null when the JSON
     * leaves out tracks.
     */
    @JsonProperty @NonNull private CastTrack[] tracks = new CastTrack[]{};

    public String getChannelId() {
        return channelId;
    }

    @NonNull
    public CastTrack[] getTracks() {
        return tracks;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final StateMessage that = (StateMessage) o;

        // Arrays.equals compares the tracks element by element with CastTrack.equals, so messages
        // whose track arrays have equal contents in the same order are equal.
        return timestamp == that.timestamp && Objects.equals(state, that.state) &&
                Objects.equals(channelId, that.channelId) && Arrays.equals(tracks, that.tracks);
    }

    @Override
    public int hashCode() {
        // The track array's content hash is folded in, so the hash agrees with the array
        // comparison in equals.
        int result = Objects.hash(state, channelId, timestamp);
        result = 31 * result + Arrays.hashCode(tracks);
        return result;
    }
}
