package de.cyreno.android.tracking;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Sends stored events in batches of at most maxBatchSize, one batch at a time; each finished batch
 * schedules the next after sendIntervalMs.
 */
class ApiEventSender implements EventSender {

  @NonNull private final StringStore eventStore;
  @NonNull private final AtomicBoolean running;
  @NonNull private final Function<Collection<String>, ApiSendEventTask> eventTaskFactory;
  private final int sendIntervalMs;
  private final int maxBatchSize;
  @Nullable private CompletableFuture<?> currentTask;

  ApiEventSender(@IntRange(from = 1) int maxBatchSize, @IntRange(from = 0) int sendIntervalMs,
                 @NonNull StringStore eventStore, @NonNull Function<Collection<String>, ApiSendEventTask> eventTaskFactory) {
    Objects.requireNonNull(eventStore);
    Objects.requireNonNull(eventTaskFactory);
    if (maxBatchSize < 1) { throw new IllegalArgumentException("batch size must not be smaller than 1"); }
    if (sendIntervalMs < 0) { throw new IllegalArgumentException("the send interval must not be negative"); }
    this.maxBatchSize = maxBatchSize;
    this.sendIntervalMs = sendIntervalMs;
    this.eventStore = eventStore;
    this.eventTaskFactory = eventTaskFactory;
    this.currentTask = null;
    this.running = new AtomicBoolean(false);
  }

  @Override public void start() {
    running.set(true);
    checkSendEvents();
  }

  /**
   * Schedules nothing while a batch is still in flight, so batches never overlap. The first batch
   * starts at once; later ones wait the interval.
   */
  private void checkSendEvents() {
    if (!running.get()) { return; }
    CompletableFuture<?> task = currentTask;
    if (task == null) {
      currentTask = scheduleTask(0);
    } else if (task.isDone()) {
      currentTask = scheduleTask(sendIntervalMs);
    }
  }

  /**
   * The delay is counted from when this is called, not from when the previous batch started.
   */
  private CompletableFuture<?> scheduleTask(long delayInMs)  {
    Executor executor = CompletableFuture.delayedExecutor(delayInMs, TimeUnit.MILLISECONDS);
    return CompletableFuture.supplyAsync(this::sendEvents, executor);
  }

  /**
   * Takes up to maxBatchSize entries in whatever order the store's map yields them. If the upload
   * fails, the chain skips delete but still reschedules, so the events stay stored and are retried.
   */
  private CompletableFuture<?> sendEvents() {
    Map<String, String> events = StreamSupport.stream(eventStore.getData().entrySet())
      .limit(maxBatchSize)
      .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    // Keys are deleted only after the upload completes, so a crash in between can resend the same
    // events.
    return eventTaskFactory.apply(events.values()).execute()
      .thenRun(() -> deleteEvents(events.keySet()))
      // The next batch is scheduled here, not through checkSendEvents: this batch's own future may
      // not be done yet while this runs, and would be taken for a batch still in flight.
      .whenCompleteAsync((ignored, error) -> { if (running.get()) { currentTask = scheduleTask(sendIntervalMs); } });
  }

  private void deleteEvents(Collection<String> eventKeys) {
    eventStore.delete(eventKeys);
  }
}
