/*
 * Uploads one batch of stored event strings. It joins them into a JSON array, tries to gzip that
 * text, and posts it with flag 1 if compression worked or 0 if not. An empty batch sends nothing
 * and returns a completed future.
 */
package de.cyreno.android.tracking;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.cyreno.android.api.CyrenoApi;

import java.util.Collection;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;

class ApiSendEventTask {

  @NonNull private final CyrenoApi api;
  @NonNull private final Collection<String> events;
  @NonNull private final String deviceType;
  @NonNull private final Function<String, String> stringGZip;

  ApiSendEventTask(@NonNull CyrenoApi api, @NonNull Collection<String> events,
                         @NonNull String deviceType, @NonNull Function<String, String> stringGZip) {
    Objects.requireNonNull(api);
    Objects.requireNonNull(events);
    Objects.requireNonNull(deviceType);
    Objects.requireNonNull(stringGZip);
    // Batches above 100 events are refused when the task is built.
    if (events.size() > 100) { throw new IllegalArgumentException("the must not be more than 100 events"); }
    this.deviceType = deviceType;
    this.stringGZip = stringGZip;
    this.api = api;
    this.events = events;
  }

  private String createPayload() {
    // The events are already encoded, so they are joined unchanged: {"a"} and {"b"} become
    // [{"a"},{"b"}].
    return String.format("[%s]", TextUtils.join(",", events));
  }

  CompletableFuture<?> execute() {
    if (events.isEmpty()) { return CompletableFuture.completedFuture(null); }
    boolean usedGzip = false;
    String payload = createPayload();
    // If compression throws, payload keeps the plain array and usedGzip stays false.
    try {
      payload = stringGZip.apply(payload);
      usedGzip = true;
    } catch (Exception e) { /* ignore */ }
    return api.postTrackingEvents(payload, usedGzip ? 1 : 0, deviceType);
  }
}
