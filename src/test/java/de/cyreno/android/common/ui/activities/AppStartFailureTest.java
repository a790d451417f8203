/*
 * Launches the app against a stub backend whose config request fails, and checks that the start
 * screen stays alone with an error dialog that offers to close or try again. Tapping "Try again"
 * must ask for the restart activity. The manifest must also resolve that activity, because an
 * activity the system cannot find would never start on a device.
 */
package de.cyreno.android.common.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;
import start.AppRun;

/** The app started while the backend fails to give its config. */
@RunWith(RobolectricTestRunner.class)
public class AppStartFailureTest {
	@BeforeClass
	public static void startFailingBackend() {
		// Set once, before every test of the class, so the launch below already meets the failing
		// config request.
		TestBackend.start().setFailing("GET 1.1/apps/configs", true);
	}

	@Test
	public void aFailingConfigFetchShowsTheErrorDialogOnTheStartScreen() throws Exception {
		AppRun run = new AppRun(null);
		Activity last = run.launch();

		assertEquals(AppStartActivity_.class, last.getClass());
		// Only the start screen was created, so the failed config kept the app from starting any
		// further activity.
		assertEquals(1, run.screens.size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The message lists every shown text, so a failure shows what the dialog held instead.
		assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).toString(),
				AppRun.texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Close", "Try again")));

		// "Try again" restarts the app through the restart screen, which the system finds in the manifest.
		AppRun.tap(last, "Try again");
		Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", restart.getComponent().getClassName());
		// The shadow only records the intent, so resolving it checks that the manifest declares
		// the restart activity.
		assertNotNull(last.getPackageManager().resolveActivity(restart, 0));
	}
}
