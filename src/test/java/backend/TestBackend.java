package backend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import de.cyreno.android.common.user.ActingUser_;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.util.concurrent.CompletableFuture;

/**
 * Starts the stub backend where the app's base URL setting (the string resource api_base_url)
 * points, once per JVM. The app asks it for data as soon as it is created, so a test class starts
 * it from @BeforeClass, before Robolectric creates the app.
 */
public final class TestBackend {
	private TestBackend() {
	}

	public static StubBackend start() {
		try {
			// The path is relative to the working directory, so the tests must run from the
			// module's folder.
			String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
			// Takes the text between the tag's closing bracket and the next "<"; a URL with port
			// 8089 gives 8089, and one without a port gives -1.
			Matcher url = Pattern.compile("name=\"api_base_url\"[^>]*>([^<]+)<").matcher(strings);
			if (!url.find()) {
				throw new IllegalStateException("no api_base_url setting");
			}
			return StubBackend.start(URI.create(url.group(1)).getPort());
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Starts the backend and waits until the app, which asks for its session as soon as it is
	 * created, has it, so that a test's own calls come after that.
	 */
	public static Context start(Context context) throws Exception {
		start();
		// 400 tries of at least 25 ms each allow about ten seconds; if no session comes, this
		// returns without failing.
		idleUntil(() -> ActingUser_.getInstance_(context).getSessionKey() != null, 400);
		return context;
	}

	/** Runs the main looper, letting background work go on, until done holds or the tries run out. */
	public static void idleUntil(Callable<Boolean> done, int tries) throws Exception {
		for (int i = 0; i < tries && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	public static <T> T await(CompletableFuture<T> future) throws Exception {
		// A call that never completes fails the test after 20 seconds instead of hanging the run.
		return future.get(20, TimeUnit.SECONDS);
	}
}
