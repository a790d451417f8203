package de.cyreno.android.common.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;

import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_;
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;
import store.PlayBillingService;

/** The purchases, the paywall, test mode, the pass reminder, ads, in-house cards and consent, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
	private static final String MONTH = "de.melvono.cyreno.epg.noads.month", PASS = "de.melvono.cyreno.epg.noads.30days";
	/** The app config values of the stub's data that tests change. */
	private static final Map<String, String> DATA_CONFIG = Map.of("paywall_enabled", "false", "paywall_mode", "\"paywall-first\"",
			"paywall_testmode_enabled", "false", "paywall_testmode_duration", "0", "collect_tcf_consent_on_appstart", "false");
	private static StubBackend backend;
	private final List<String> configured = new ArrayList<>();

	@BeforeClass
	public static void startBackend() {
		backend = TestBackend.start();
	}

	@After
	public void restoreConfig() throws Exception {
		for (String key : configured) {
			backend.setConfig(key, DATA_CONFIG.get(key));
		}
		backend.setFailing("POST 1/iap/androidpurchases", false);
	}

	@Test
	public void theUpgradeCardOpensTheInfoSheetAndTheStoreEndsAnUnpaidPurchaseAsCancelled() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Genieße TV Guide ganz ohne Werbung.");
		Activity sheet = run.next();
		assertEquals(IAPInfoSheetActivity_.class, sheet.getClass());
		settle(() -> shown(sheet).contains("Werbefrei"));
		assertTrue(shown(sheet).toString(), shown(sheet).contains("7 days free, then €2.99 / month*"));

		buy(run, sheet, "7 days free, then €2.99 / month*");

		assertTrue(shown(sheet).toString(), shown(sheet).contains("7 days free, then €2.99 / month*"));
		assertTrue(backend.received("POST 1/iap/androidpurchases").isEmpty());
		assertNull(PlayBillingService.get().purchase(MONTH));
	}

	@Test
	public void aSubscriptionBoughtOnTheUpgradesTabIsSavedAcknowledgedAndTurnsActive() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Upgrades");
		settle(() -> shown(main).contains("Live-TV"));
		PlayBillingService.get().setPurchase(MONTH);

		buy(run, main, "7 days free, then €2.99 / month*");
		settle(() -> ShadowDialog.getLatestDialog() != null && shown(main).contains("Thank you!"));

		assertEquals(MONTH, backend.received("POST 1/iap/androidpurchases").get(0).get("product_id"));
		assertFalse(backend.received("GET 1/iap/androidpurchases/{id}").isEmpty());
		assertTrue(PlayBillingService.get().purchase(MONTH).path("acknowledged").asBoolean());
		AppRun.tap(main, "OK");
		settle(() -> shown(main).contains("Your upgrades"));
		assertTrue(shown(main).toString(), shown(main).contains("Du nutzt TV Guide werbefrei"));
	}

	/** The steps of a purchase from a shown price: the agreements, then the store's sheet. */
	private static void buy(AppRun run, Activity screen, String price) throws Exception {
		AppRun.tap(screen, price);
		settle(() -> shown(screen).contains("Weiter"));
		if (shown(screen).contains("Weiter")) {
			AppRun.tap(screen, "I accept the terms of purchase.");
			AppRun.tap(screen, "I have read the privacy policy.");
			AppRun.tap(screen, "Weiter");
		}
		assertEquals(ProxyBillingActivity.class, run.next().getClass());
		settle(() -> false);
	}

	/** The texts of the screen and of its shown dialogs. */
	private static List<String> shown(Activity screen) {
		List<String> texts = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) texts.addAll(AppRun.texts(dialog.getWindow().getDecorView()));
		}
		texts.addAll(AppRun.texts(screen.getWindow().getDecorView()));
		return texts;
	}

	private void config(String key, String value) throws Exception {
		backend.setConfig(key, value);
		configured.add(key);
		TestBackend.await(AppSettings_.getInstance_(RuntimeEnvironment.getApplication()).fetch());
	}

	/** Lets the app work, its clock going on (animations, delays), until the condition holds (at most 10 s of its time). */
	private static void settle(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}
}
