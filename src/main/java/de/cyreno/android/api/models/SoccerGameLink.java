/*
 * Links a soccer game to a channel and, optionally, to a broadcast, with a date and a competition
 * id, filled either by the JSON reader or by the six-argument constructor; two links are the same
 * when their ids match.
 */
package de.cyreno.android.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.cyreno.android.api.Api;

import java8.util.Objects;

import org.joda.time.DateTime;

public class SoccerGameLink {

    public SoccerGameLink() {
    }

    @JsonProperty
    private int id;
    @JsonProperty
    private String channel_id;
    @JsonProperty
    private int game_id;
    @JsonProperty
    @Nullable
    private String broadcast_id;
    /**
     * May stay null when the JSON has no date, which is why getDate substitutes a value.
     */
    @JsonProperty
    private DateTime date;
    @JsonProperty
    private int competition_id;

    public SoccerGameLink(int linkId,
                          String channelId,
                          int gameId,
                          @Nullable String broadcastId,
                          @NonNull DateTime date,
                          int competitionId) {
        this.id = linkId;
        this.channel_id = channelId;
        this.game_id = gameId;
        this.broadcast_id = broadcastId;
        this.date = date;
        this.competition_id = competitionId;
    }

    public int getId() {
        return this.id;
    }

    public String getChannelId() {
        return this.channel_id;
    }

    public int getGameId() {
        return this.game_id;
    }

    public @Nullable
    String getBroadcastId() {
        return this.broadcast_id;
    }

    public @NonNull
    DateTime getDate() {
        // A missing date is replaced by the current time in Api.TIME_ZONE, worked out again on
        // every call, so two calls on such a link can return different instants.
        return this.date != null ? this.date : DateTime.now(Api.TIME_ZONE);
    }

    public int getCompetitionId() {
        return competition_id;
    }

    /**
     * Compares only the id, matching hashCode, which also hashes the id alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SoccerGameLink that = (SoccerGameLink) o;

        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }
}
