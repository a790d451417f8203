/*
 * Holds one tracking event in the form it is stored and serialized, with its snake_case fields
 * marked for Jackson. The full constructor checks its values. The empty one leaves created_at at
 * zero and the strings empty, so a mapper can build an instance before filling it. Equality and
 * hash rest on id alone.
 */
package de.cyreno.android.tracking;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

import java8.util.Objects;

class EventData implements TrackingEvent {

  @JsonProperty @NonNull private String id;
  @JsonProperty @NonNull private String name;
  @JsonProperty @NonNull private String session_uuid;
  @JsonProperty @NonNull private HashMap<String, String> meta;
  @JsonProperty @IntRange(from = 0L) private long created_at;

  public EventData() {
    this.id = "";
    this.name = "";
    this.session_uuid = "";
    this.meta = new HashMap<>();
  }

  EventData(@NonNull String id, @IntRange(from = 0L) long createdAt, @NonNull String name,
            @NonNull String sessionId, @NonNull HashMap<String, String> meta) throws IllegalArgumentException, NullPointerException {
    Objects.requireNonNull(name);
    Objects.requireNonNull(id);
    Objects.requireNonNull(sessionId);
    Objects.requireNonNull(meta);
    // Names must be 1 to 50 chars long, so an empty name throws here.
    if (name.length() > 50 || name.length() == 0) { throw new IllegalArgumentException("name must have a length between 1 and 50 chars"); }
    if (createdAt < 0) { throw new IllegalArgumentException("created_at is no timestamp"); }
    this.id = id;
    this.created_at = createdAt;
    this.name = name;
    this.session_uuid = sessionId;
    // The passed map itself is kept and getMeta hands it out, so later changes to it on either
    // side show in this event.
    this.meta = meta;
  }

  @NonNull
  public String getId() {
    return id;
  }

  @IntRange(from = 0L)
  @Override
  public long getCreatedAt() {
    return created_at;
  }

  @NonNull
  @Size(min = 1, max = 50)
  @Override
  public String getName() {
    return name;
  }

  @NonNull
  @Override
  public HashMap<String, String> getMeta() {
    return meta;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    EventData eventData = (EventData) o;
    // Two events with the same id are equal even if their name, time or meta differ.
    return Objects.equals(id, eventData.id);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id);
  }
}
