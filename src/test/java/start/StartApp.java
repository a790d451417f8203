package start;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.TestBackend;

/** The start command: runs the app from its launcher, prints each screen's texts and keeps a PNG of it in target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * Starts the backend once for the class, before the app makes any request.
	 */
	@BeforeClass
	public static void startBackend() {
		TestBackend.start();
	}

	@Test
	public void run() throws Exception {
		// Relative to the working directory the test runs in.
		new AppRun(new File("target/screens")).launch();
	}
}
