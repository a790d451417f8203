/*
 * Answers segment and item requests straight from the API, as a layer that sits in front of a next
 * data store. getData turns the segment id back into a channel id and a day string and asks for
 * that channel's broadcasts on that day, while getItem fetches one broadcast by id.
 */
package de.cyreno.android.common.epg.data;

import androidx.annotation.NonNull;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStoreDecorator;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

public class ApiBroadcastSegmentDataStore extends SegmentedDataStoreDecorator<Broadcast, BroadcastSegmentInfo, BroadcastItemInfo> {

	@NonNull
	private final CyrenoApi api;

	public ApiBroadcastSegmentDataStore(@NonNull final SegmentedDataStore<Broadcast, BroadcastSegmentInfo, BroadcastItemInfo> nextDataStore, @NonNull final CyrenoApi api) {
		super(nextDataStore);
		this.api = api;
	}

	@NonNull
	@Override
	public CompletableFuture<? extends Collection<Broadcast>> getData(@NonNull final BroadcastSegmentInfo segmentInfo, @NonNull final BroadcastItemInfo itemInfo) {
		final String[] apiParts = segmentInfo.getApiParts();
		// Index 0 is the channel id and index 1 the formatted day, as split by
		// BroadcastSegmentInfo.getApiParts.
		return api.getChannelDayBroadcasts(apiParts[0], apiParts[1]);
	}

	@NonNull
	@Override
	public CompletableFuture<Broadcast> getItem(final String id, final BroadcastItemInfo broadcastItemInfo) {
		return api.getBroadcast(id);
	}
}
