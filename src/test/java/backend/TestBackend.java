package backend;

import android.content.Context;
import android.net.Uri;

import de.cyreno.android.common.R;

import java.util.concurrent.TimeUnit;

import java8.util.concurrent.CompletableFuture;

/** Starts the stub backend where the app's base URL setting points, once per JVM. */
public final class TestBackend {
	private TestBackend() {
	}

	public static Context start(Context context) {
		StubBackend.start(Uri.parse(context.getString(R.string.api_base_url)).getPort());
		return context;
	}

	public static <T> T await(CompletableFuture<T> future) throws Exception {
		return future.get(20, TimeUnit.SECONDS);
	}
}
