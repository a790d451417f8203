/*
 * Stores each incoming event. The event gets a fresh id and the current session id from the
 * suppliers, is copied into an EventData, encoded, and saved under that id.
 */
package de.cyreno.android.tracking;

import androidx.annotation.NonNull;

import java8.util.function.Supplier;

class StoringEventReceiver implements EventReceiver {

  @NonNull private final EventConverter converter;
  @NonNull private final StringStore store;
  @NonNull private final Supplier<String> sessionId;
  @NonNull private final Supplier<String> eventId;

  StoringEventReceiver(@NonNull EventConverter converter, @NonNull StringStore store,
                       @NonNull Supplier<String> sessionId, @NonNull Supplier<String> eventId) {
    this.converter = converter;
    this.store = store;
    this.sessionId = sessionId;
    this.eventId = eventId;
  }

  @Override
  public void onNewEvent(@NonNull TrackingEvent event) throws Exception {
    // If the name is empty or over 50 chars, EventData throws here and nothing is saved. An
    // encoding error also stops the event before it is saved.
    EventData data = createEventData(event);
    store.save(data.getId(), converter.encode(data));
  }

  @NonNull
  private EventData createEventData(@NonNull TrackingEvent event) {
    String id = eventId.get();
    String sessionId = this.sessionId.get();
    return new EventData(id, event.getCreatedAt(), event.getName(), sessionId, event.getMeta());
  }

}
