package de.cyreno.android.tracking;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java8.util.Objects;
import java8.util.function.Supplier;

/**
 * Hands out a session id that is reused while requests keep arriving within the grace period.
 */
class SessionIdProvider {

  @NonNull private final Supplier<Long> timeSupplier;
  @NonNull private final Supplier<String> idGenerator;
  private final long sessionGracePeriod;
  private long lastRequestTime;
  private String currentSessionId;

  SessionIdProvider(@IntRange(from = 0L) long sessionGracePeriod,
                    @NonNull Supplier<Long> timeSupplier, @NonNull Supplier<String> idGenerator) {
    Objects.requireNonNull(timeSupplier);
    Objects.requireNonNull(idGenerator);
    if (sessionGracePeriod < 0) { throw new IllegalArgumentException("grace period must not be smaller than 0"); }
    this.sessionGracePeriod = sessionGracePeriod;
    this.timeSupplier = timeSupplier;
    this.idGenerator = idGenerator;
    // -1 marks that no request has happened yet, so the first call always creates an id.
    this.lastRequestTime = -1;
    this.currentSessionId = null;
  }

  /**
   * provide a new session id per "session". a session lasts until the grace period has expired
   * between two requests, ie. events.
   * might return different session ids if the grace period has expired
   * time counts from the moment the session id is requested.
   */
  @NonNull String getSessionId() {
    long currentTime = timeSupplier.get();
    long timeLastRequest = this.lastRequestTime;
    // The gap must be strictly greater than the grace period. With a grace of 1800000 and a last
    // request at 0, time 1800000 keeps the id and 1800001 makes a new one.
    if (timeLastRequest == -1 || currentSessionId == null || (timeLastRequest + sessionGracePeriod) < currentTime) {
      currentSessionId = idGenerator.get();
    }
    // Updating on every call makes the session slide, so steady activity keeps one id for any
    // length of time.
    lastRequestTime = currentTime;
    return currentSessionId;
  }

}
