/*
 * Reads one channel's day of broadcasts through a memory store over an API store over an empty
 * store. It checks that the day is whole and belongs to the channel and its segment, and that an
 * item is afterwards returned as the very object the day held. Each test waits for the app's
 * session before building the chain.
 */
package de.cyreno.android.common.epg.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import de.cyreno.android.api.Api;
import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.data.segmented.EmptySegmentedDataStore;
import de.cyreno.android.common.data.segmented.MemorySegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

/** A channel's day of broadcasts, fetched as the guide's loader chains its stores (memory, then API). */
@RunWith(RobolectricTestRunner.class)
public class BroadcastSegmentStoreTest {
	private CyrenoApi api;
	private SegmentedDataStore<Broadcast, BroadcastSegmentInfo, BroadcastItemInfo> store;

	@BeforeClass
	public static void startBackend() {
		TestBackend.start();
	}

	@Before
	public void awaitApp() throws Exception {
		api = CFApi_.getInstance_(TestBackend.start(RuntimeEnvironment.getApplication())).methods();
		store = new MemorySegmentedDataStore<>(150, new ApiBroadcastSegmentDataStore(new EmptySegmentedDataStore<>(), api));
	}

	@Test
	public void aChannelsDayComesFromTheApiAndIsKeptInMemory() throws Exception {
		// Index 1 takes the second channel in the order the backend lists them.
		Channel channel = TestBackend.await(api.getChannels()).get(1);
		// Midday in the API's time zone, so the day's bounds below are that zone's midnights,
		// whatever the JVM's zone.
		DateTime day = new DateTime(2026, 12, 14, 12, 0, Api.TIME_ZONE);
		BroadcastSegmentInfo segment = new BroadcastSegmentInfo(channel, day);
		BroadcastItemInfo info = new BroadcastItemInfo();

		List<Broadcast> broadcasts = new ArrayList<>(TestBackend.await(store.getData(segment, info)));
		assertTrue(broadcasts.size() > 1);
		assertEquals(day.withTimeAtStartOfDay(), broadcasts.get(0).getStarttime());
		// First start and last end are both midnights, so the broadcasts span the whole day from
		// one midnight to the next.
		assertEquals(day.plusDays(1).withTimeAtStartOfDay(), broadcasts.get(broadcasts.size() - 1).getEndtime());
		for (Broadcast broadcast : broadcasts) {
			assertEquals(channel.getId(), broadcast.getChannelId());
			assertEquals(segment.getSegmentId(), info.getSegmentId(broadcast));
		}

		Broadcast first = broadcasts.get(0);
		// assertSame: the item comes back as the object already held from getData, not as a new
		// one built from another fetch.
		assertSame(first, TestBackend.await(store.getItem(first.getId(), info)));
	}
}
