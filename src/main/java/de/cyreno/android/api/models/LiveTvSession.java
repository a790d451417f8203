package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

/**
 * A live TV tracking session. Equality and hash use only id, so an answer naming another id means
 * the server started a new session.
 */
public class LiveTvSession {

    /**
     * Answer envelope holding one session; as an ApiModel, its error flag is checked by the call
     * adapter.
     */
    public static class SingleWrapper extends ApiModel {

        @JsonProperty
        private LiveTvSession session;

        public LiveTvSession getSession() { return session; }
    }

    @JsonProperty
    private String id;

    public LiveTvSession() {}

    public String getId() { return id; }


    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Classes must match exactly, so a subclass never equals a LiveTvSession.
        if (o == null || getClass() != o.getClass()) return false;
        LiveTvSession that = (LiveTvSession) o;

        // Two sessions whose ids are both null count as equal.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {

        return Objects.hash(getId());
    }
}
