/*
 * Loads broadcasts per channel and time interval through a chain of stores: a memory store in
 * front of a database store in front of the API store, ending in an empty store. A request is
 * split into one segment per calendar day in the API time zone. The day segments are fetched in
 * parallel, then flattened and filtered to the broadcasts that overlap the interval. api and
 * context must be set before init() runs, and init() must run before any load, since dataStore is
 * created there.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import de.cyreno.android.api.Api;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.data.segmented.EmptySegmentedDataStore;
import de.cyreno.android.common.data.segmented.MemorySegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;
import de.cyreno.android.common.helper.Futures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class BroadcastsLoader {

	CFApi api;

	Context context;

	/**
	 * Holds the broadcasts in memory, backed by the database and the API
	 */
	private SegmentedDataStore<Broadcast, BroadcastSegmentInfo, BroadcastItemInfo> dataStore;
	private BroadcastItemInfo info;

	protected void init() {
		info = new BroadcastItemInfo();
		// Each store receives the next one in its constructor, so a miss in memory goes to the
		// database, then to the API.
		dataStore = new MemorySegmentedDataStore<>(
				150,
				new DBBroadcastSegmentDataStore(
						new ApiBroadcastSegmentDataStore(
								new EmptySegmentedDataStore<>(),
								api.methods()
						),
						context
				)
		);
	}

	/**
	 * Returns all broadcasts on the given channel that are on the given interval
	 */
	@NonNull
	public CompletableFuture<Set<Broadcast>> getBroadcasts(final Channel channel, final Interval interval) {
		return Futures.parallelBatch(getIntervalDays(interval), day ->
				dataStore.getData(new BroadcastSegmentInfo(channel, day), info))
				.thenApply(r -> StreamSupport.stream(r)
						.flatMap(StreamSupport::stream)
						.filter(Objects::nonNull)
						.filter(broadcast -> {
							final Interval broadcastInterval = new Interval(broadcast.getStarttime(), broadcast.getEndtime());
							// Joda intervals include their start and exclude their end; for a
							// request 20:00–22:00, a broadcast 19:00–20:30 holds the start,
							// 21:00–21:30 lies inside, and 22:00–23:00 holds 22:00, so all three
							// are kept.
							return broadcastInterval.contains(interval.getStart()) || broadcastInterval.contains(interval.getEnd()) || interval.contains(broadcastInterval);
						})
						.collect(Collectors.toSet()))
				.thenApply(TreeSet::new);
	}

	@NonNull
	public CompletableFuture<Broadcast> getSingleBroadcast(final String id) {
		return dataStore.getItem(id, info);
	}

	public CompletableFuture<Map<Channel, List<Broadcast>>> getBroadcastsAsync(final Collection<Channel> channels, final Interval interval) {
		return Futures.parallelBatch(channels, channel ->
						getBroadcasts(channel, interval).thenApply(broadcasts -> new Pair<>(channel, broadcasts)))
				.thenApply(r -> StreamSupport.stream(r).collect(Collectors.toMap(
						broadcasts -> broadcasts.first,
						broadcasts -> new ArrayList<>(broadcasts.second))));
	}

	private List<DateTime> getIntervalDays(final Interval interval) {
		// Counts calendar days inclusively in the API time zone; for example 23:00 on day
		// one to 01:00 on day two gives 2.
		final int num = Days.daysBetween(interval.getStart().withZone(Api.TIME_ZONE).toLocalDate(), interval.getEnd().withZone(Api.TIME_ZONE).toLocalDate()).getDays() + 1;
		final List<DateTime> days = new ArrayList<>();
		DateTime day = interval.getStart().withZone(Api.TIME_ZONE).withTimeAtStartOfDay();
		// Each entry is the start of a day in the API time zone, which is what a
		// BroadcastSegmentInfo is built from.
		for (int i = 0; i < num; i++) {
			days.add(day);
			day = day.plusDays(1).withTimeAtStartOfDay();
		}
		return days;
	}
}
