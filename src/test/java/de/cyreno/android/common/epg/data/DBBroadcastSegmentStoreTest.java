/*
 * Fills the guide's database cache through one API read, then reads the same segment through a
 * database store whose only fallback is an empty store, so what it returns can only come from the
 * database. Stored items are compared field by field, as they are different objects from the
 * fetched ones.
 */
package de.cyreno.android.common.epg.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.cyreno.android.api.Api;
import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.data.segmented.EmptySegmentedDataStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

/** The guide's ORMLite cache keeps a channel's day that came from the API and gives it back without it. */
@RunWith(RobolectricTestRunner.class)
public class DBBroadcastSegmentStoreTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.start();
	}

	@Test
	public void aDayFetchedOnceIsReadBackFromTheDatabase() throws Exception {
		Context context = TestBackend.start(RuntimeEnvironment.getApplication());
		CyrenoApi api = CFApi_.getInstance_(context).methods();
		Channel channel = TestBackend.await(api.getChannels()).get(2);
		// Morning of the same day in the API's time zone, on the third channel.
		BroadcastSegmentInfo segment = new BroadcastSegmentInfo(channel, new DateTime(2026, 12, 14, 9, 0, Api.TIME_ZONE));
		BroadcastItemInfo info = new BroadcastItemInfo();

		List<Broadcast> fetched = new ArrayList<>(TestBackend.await(
				new DBBroadcastSegmentDataStore(new ApiBroadcastSegmentDataStore(new EmptySegmentedDataStore<>(), api), context)
						.getData(segment, info)));
		assertTrue(fetched.size() > 1);

		// No API below this store: an empty result means the database has nothing.
		DBBroadcastSegmentDataStore offline = new DBBroadcastSegmentDataStore(new EmptySegmentedDataStore<>(), context);
		// The database write need not be done when the first read resolves, so the offline read is
		// retried, running the main looper between tries, for up to 200 tries.
		TestBackend.idleUntil(() -> !TestBackend.await(offline.getData(segment, info)).isEmpty(), 200);
		Collection<Broadcast> cached = TestBackend.await(offline.getData(segment, info));
		assertEquals(fetched.size(), cached.size());
		Broadcast first = fetched.get(0);
		Broadcast stored = TestBackend.await(offline.getItem(first.getId(), info));
		assertEquals(first.getTitle(), stored.getTitle());
		// Millis are compared so the DateTime's zone after storage does not matter.
		assertEquals(first.getStarttime().getMillis(), stored.getStarttime().getMillis());
		assertEquals(first.getChannelId(), stored.getChannelId());
	}
}
