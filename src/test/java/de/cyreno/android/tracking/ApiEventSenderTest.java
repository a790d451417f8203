package de.cyreno.android.tracking;

import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import de.cyreno.android.api.CyrenoApi;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The tracking sender goes on taking batches after an empty one, as the first batch of an app's start is. */
public class ApiEventSenderTest {

	@Test
	public void emptyBatchesDoNotStopTheSender() throws Exception {
		// Any call on the API fails the test, so an empty batch must never reach it.
		CyrenoApi api = (CyrenoApi) Proxy.newProxyInstance(CyrenoApi.class.getClassLoader(), new Class<?>[] {CyrenoApi.class}, (proxy, method, args) -> {
			throw new AssertionError("an empty batch is not posted");
		});
		StringStore empty = new StringStore() {
			@Override public void save(@NonNull String key, @NonNull String data) {
			}

			@Override public void delete(@NonNull Collection<String> keys) {
			}

			@NonNull @Override public Map<String, String> getData() {
				return Collections.emptyMap();
			}
		};
		// Each empty batch completes at once, so the next check races the end of its own task; a lost
		// race stops the sender for good. The factory ends the chain after the batches counted.
		CountDownLatch batches = new CountDownLatch(500);
		// The factory is asked for one task per batch; after 500 it throws, which ends the chain.
		new ApiEventSender(100, 0, empty, events -> {
			if (batches.getCount() == 0) throw new IllegalStateException("enough");
			batches.countDown();
			return new ApiSendEventTask(api, events, "phone", text -> text);
		}).start();

		// A sender that stops early leaves the count above zero within the 20 seconds.
		boolean all = batches.await(20, TimeUnit.SECONDS);
		assertTrue("batches left: " + batches.getCount(), all);
	}
}
