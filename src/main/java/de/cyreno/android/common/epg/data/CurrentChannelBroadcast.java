package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.helper.Futures;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Holds the broadcast running now on one channel and refreshes itself when that broadcast ends,
 * for as long as it has active observers.
 */
public class CurrentChannelBroadcast extends LiveData<Broadcast> {
	@NonNull private final Channel channel;
	@NonNull private final BiFunction<Channel, Interval, CompletableFuture<? extends Collection<Broadcast>>> broadcastLoader;
	private CompletableFuture<?> timeout;

	public CurrentChannelBroadcast(@NonNull Channel channel, @NonNull BiFunction<Channel, Interval, CompletableFuture<? extends Collection<Broadcast>>> broadcastLoader) {
		this.channel = channel;
		this.broadcastLoader = broadcastLoader;
	}

	@Override
	protected void onActive() {
		super.onActive();
		// A stored broadcast that has not yet ended only needs its refresh timer re-armed.
		if (getValue() == null || getValue().getEndtime().isBeforeNow()) {
			updateData();
		} else {
			setUpdateTimeout();
		}
	}

	private CompletableFuture<?> updateData() {
		DateTime start = DateTime.now();
		// Looks one hour ahead and keeps the first broadcast that runs at the start time; posts
		// null when none does.
		return broadcastLoader.apply(channel, new Interval(start, start.plusHours(1))).thenApply(
                broadcasts -> StreamSupport.stream(broadcasts).filter(b -> b.runsDuringTime(start)).findFirst().orElse(null))
				.thenAccept(this::postValue)
				// A failed load keeps the last value and is tried again on the next timer.
				.exceptionally(e -> {
					setUpdateTimeout();
					return null;
				});
	}

	private void setUpdateTimeout() {
		// A load that ends after the last observer left arms no timer; onActive starts again.
		if (!hasActiveObservers()) {
			return;
		}
		// Fires one second after the end time, never sooner than one second from now. Example:
		// ending in 30 s gives a 31 s delay; already ended gives 1 s.
		long millisToEnd = Optional.ofNullable(getValue())
				.map(broadcast -> broadcast.getEndtime().getMillis() - DateTime.now().getMillis() + 1000).orElse(1000L);
		long delay = Math.max(millisToEnd, 1000L);

		timeout = Futures.delay(delay, TimeUnit.MILLISECONDS, this::updateData);
	}

	@Override
	protected void postValue(Broadcast value) {
		super.postValue(value);
		// Every posted value arms the next refresh while observers are active, so updates keep
		// chaining until onInactive cancels the timer.
		setUpdateTimeout();
	}

	@Override
	protected void onInactive() {
		super.onInactive();
		Futures.cancel(timeout);
	}
}
