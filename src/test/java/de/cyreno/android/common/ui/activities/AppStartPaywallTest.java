/*
 * Turns the paywall on in the stub backend's config, launches the app and checks that the start
 * screen shows the continue-with-ads button. Clicking it brings up an alert dialog. No activity is
 * started until the dialog's positive button is clicked, and only then does following the start
 * screen lead to the main screen.
 */
package de.cyreno.android.common.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import de.cyreno.android.common.R;
import de.melvono.cyreno.epg.activities.TVPMainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.TestBackend;
import start.AppRun;

/** With the paywall on, a new user's start stops at it until the user continues with ads and consents. */
@RunWith(RobolectricTestRunner.class)
public class AppStartPaywallTest {
	@BeforeClass
	public static void startBackendWithPaywall() throws Exception {
		TestBackend.start().setConfig("paywall_enabled", "true");
	}

	@Test
	public void theMainScreenFollowsOnlyOnceTheUserPassesThePaywall() throws Exception {
		AppRun run = new AppRun(null);
		Activity start = run.launch();
		assertEquals(AppStartActivity_.class, start.getClass());
		assertNotNull(start.findViewById(R.id.btnContinueWithAds));

		start.findViewById(R.id.btnContinueWithAds).performClick();
		// The dialog comes after background work, so the main looper is run until an alert dialog
		// exists or the given bound runs out.
		TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 200);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		// A peek leaves the started intent queued, so run.follow below still finds any start.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// follow takes each activity the app starts after consent and returns the last.
		assertEquals(TVPMainActivity_.class, run.follow(start).getClass());
	}
}
