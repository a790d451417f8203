/*
 * Models one media track (id, active flag, language, type) that Jackson fills through its
 * annotated private fields; it exposes only getters and compares by value.
 */
package de.tv.android.cast.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

public class CastTrack {

    @JsonProperty private int id;
    @JsonProperty private boolean active;
    @JsonProperty private String language;
    @JsonProperty private String type;

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public String getLanguage() {
        return language;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final CastTrack castTrack = (CastTrack) o;

        // Objects.equals treats two null languages or types as equal, so tracks with missing
        // strings still match when the rest agree.
        return id == castTrack.id && active == castTrack.active && Objects.equals(language, castTrack.language) &&
                Objects.equals(type, castTrack.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal tracks get equal hashes.
        return Objects.hash(id, active, language, type);
    }
}
