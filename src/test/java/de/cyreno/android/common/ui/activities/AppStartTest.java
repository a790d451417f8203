/*
 * Launches the app from its launcher intent against the stub backend. It checks that the run
 * passes through the start screen to the main screen, which shows "Guide" and at least one time
 * range.
 */
package de.cyreno.android.common.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.melvono.cyreno.epg.activities.TVPMainActivity_;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;
import start.AppRun;

/** The app started from its launcher icon, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@BeforeClass
	public static void startBackend() {
		TestBackend.start();
	}

	@Test
	public void theLauncherLeadsToTheGuideWithTheChannelsAndTheirCurrentBroadcasts() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();

		// screens holds the created activities in order, so index 0 is the one the launcher
		// opened.
		assertEquals(AppStartActivity_.class, run.screens.get(0).getClass());
		assertEquals(TVPMainActivity_.class, main.getClass());
		List<String> texts = AppRun.texts(main.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Guide"));
		// Matches a range such as "20:15 – 21:45": two hour:minute times joined by an en dash.
		assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d – \\d\\d:\\d\\d")));
	}
}
