/*
 * Launches the app and drives its purchase flows, paywall modes, test mode, pass reminder, ad
 * requests, upgrade cards and consent forms, checking screen texts and the calls the stub backend
 * received. The backend is shared by all tests, so countCalls records the watched routes' call
 * counts first and received() returns only later calls, while restoreConfig puts back every config
 * key a test changed and clears the failing purchase route. PlayBillingService answers for the
 * store: a test sets the product it will return before buying. settle() advances the main looper's
 * clock together with real time until a condition holds, and buy() walks a purchase through the
 * agreements and the billing proxy screen.
 */
package de.cyreno.android.common.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.billingclient.api.ProxyBillingActivity;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppSettings_;
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_;
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_;
import de.cyreno.android.common.paywall.PaywallDialog;
import de.cyreno.android.common.ui.activities.AppStartActivity_;
import de.melvono.cyreno.epg.activities.TVPMainActivity_;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;
import store.PlayBillingService;

/** The purchases, the paywall, test mode, the pass reminder, ads, in-house cards and consent, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
	/**
	 * A monthly subscription and a 30-day pass; the pass is consumed once saved, the subscription
	 * acknowledged.
	 */
	private static final String MONTH = "de.melvono.cyreno.epg.noads.month", PASS = "de.melvono.cyreno.epg.noads.30days";
	/** The app config values of the stub's data that tests change. */
	private static final Map<String, String> DATA_CONFIG = Map.of("paywall_enabled", "false", "paywall_mode", "\"paywall-first\"",
			"paywall_testmode_enabled", "false", "paywall_testmode_duration", "0", "collect_tcf_consent_on_appstart", "false");
	private static StubBackend backend;
	/**
	 * Filled by config(); restoreConfig sets each key back to its DATA_CONFIG value, so a key
	 * missing from that map would be set to null.
	 */
	private final List<String> configured = new ArrayList<>();
	/** How many calls of each route the backend (one for all tests) had been sent before this test. */
	private final Map<String, Integer> before = new HashMap<>();

	@BeforeClass
	public static void startBackend() {
		backend = TestBackend.start();
	}

	@Before
	public void countCalls() {
		// These four are every route received() is called with here; a route not counted would
		// start from its size at the first received() call instead.
		for (String route : new String[] {"POST 1/iap/androidpurchases", "GET 1/iap/androidpurchases/{id}", "GET api/ads/tags", "POST 1/apps/consents"}) {
			before.put(route, backend.received(route).size());
		}
	}

	@After
	public void restoreConfig() throws Exception {
		for (String key : configured) {
			backend.setConfig(key, DATA_CONFIG.get(key));
		}
		// Cleared after every test, also where it was never set, so a refused save cannot spill
		// into the next test.
		backend.setFailing("POST 1/iap/androidpurchases", false);
	}

	@Test
	public void theUpgradeCardOpensTheInfoSheetAndTheStoreEndsAnUnpaidPurchaseAsCancelled() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Jetzt werbefrei"); // the card's button
		Activity sheet = run.next();
		assertEquals(IAPInfoSheetActivity_.class, sheet.getClass());
		settle(() -> shown(sheet).contains("Werbefrei"));
		assertTrue(shown(sheet).toString(), shown(sheet).contains("7 days free, then €2.99 / month*"));

		// No purchase was set on the billing service, so the store's sheet ends without one.
		buy(run, sheet, "7 days free, then €2.99 / month*");

		assertTrue(shown(sheet).toString(), shown(sheet).contains("7 days free, then €2.99 / month*"));
		assertTrue(saved().isEmpty());
		assertNull(PlayBillingService.get().purchase(MONTH));
	}

	@Test
	public void aSubscriptionBoughtOnTheUpgradesTabIsSavedAcknowledgedAndTurnsActive() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Upgrades");
		settle(() -> shown(main).contains("Live-TV"));
		// The store answers the coming purchase with this product; it is set after the upgrades
		// loaded and before the price is tapped.
		PlayBillingService.get().setPurchase(MONTH);

		buy(run, main, "7 days free, then €2.99 / month*");
		settle(() -> ShadowDialog.getLatestDialog() != null && shown(main).contains("Thank you!"));

		assertEquals(MONTH, saved().get(0).get("product_id"));
		// After the save, the app read the purchase back by its id.
		assertFalse(received("GET 1/iap/androidpurchases/{id}").isEmpty());
		assertTrue(PlayBillingService.get().purchase(MONTH).path("acknowledged").asBoolean());
		AppRun.tap(main, "OK");
		settle(() -> shown(main).contains("Your upgrades"));
		// Back on the upgrades, the ad-free state is shown.
		assertTrue(shown(main).toString(), shown(main).contains("Du nutzt TV Guide werbefrei"));
	}

	@Test
	public void aPurchaseTheStoreHoldsAndTheBackendLacksIsSentAgainWhenTheUpgradesOpen() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The store holds a purchase before the upgrades open and the backend has none from this
		// test, so opening them resends it.
		PlayBillingService.get().setPurchase(MONTH);

		AppRun.tap(main, "Upgrades");
		// A waiting message is shown while the earlier purchase is confirmed, then the owned
		// upgrades replace it.
		settle(() -> shown(main).contains("Confirming purchases"));
		assertTrue(shown(main).toString(), shown(main).contains("Earlier purchases are being confirmed. Please wait."));
		settle(() -> shown(main).contains("Your upgrades"));

		assertEquals(MONTH, saved().get(0).get("product_id"));
		assertTrue(PlayBillingService.get().purchase(MONTH).path("acknowledged").asBoolean());
		assertTrue(shown(main).toString(), shown(main).contains("Du nutzt TV Guide werbefrei"));
	}

	@Test
	public void aPurchaseTheBackendRefusesShowsTheErrorAndTheUpgradeStaysInactive() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Upgrades");
		settle(() -> shown(main).contains("Live-TV"));
		PlayBillingService.get().setPurchase(MONTH);
		// Saving now fails, so the flow must end in the error dialog, without the thanks and
		// without turning the upgrade active.
		backend.setFailing("POST 1/iap/androidpurchases", true);

		buy(run, main, "7 days free, then €2.99 / month*");
		// Waits for the error dialog, found by its OK button.
		settle(() -> shown(main).contains("OK"));

		assertTrue(shown(main).toString(), shown(main).contains("The service is unavailable, please try again later."));
		assertFalse(shown(main).toString(), shown(main).contains("Thank you!"));
		assertFalse(shown(main).toString(), shown(main).contains("Your upgrades"));
	}

	@Test
	public void aPassIsConsumedAndItsReminderLeadsToTheUpgrades() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Upgrades");
		settle(() -> shown(main).contains("Live-TV"));
		AppRun.tap(main, "Or buy a pass without a subscription");
		Activity passes = run.next();
		settle(() -> shown(passes).contains("Buy for €3.49*"));
		PlayBillingService.get().setPurchase(PASS);
		buy(run, passes, "Buy now");
		settle(() -> shown(passes).contains("Thank you!"));
		AppRun.tap(passes, "OK");
		assertEquals(PASS, saved().get(0).get("product_id"));
		// A consumed pass is no longer held by the store.
		assertNull("consumed", PlayBillingService.get().purchase(PASS));

		AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
		// The reminder is scheduled after the purchase; settle waits for it to appear.
		settle(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
		ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).peekNextScheduledAlarm();
		// The reminder lies 27 days ahead; five minutes of slack cover the time the flow took
		// before now is read here.
		assertEquals(Instant.now().plus(Duration.ofDays(27)).toEpochMilli(), reminder.getTriggerAtMs(), Duration.ofMinutes(5).toMillis());
		// The user goes back to the main screen, where the alarm goes off: the system sends its intent.
		Activity back = run.back(passes);
		// send() fires the alarm's pending intent as the system would, and idling the looper lets
		// the app handle it before settle polls.
		reminder.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		settle(() -> shown(back).contains("Your pass \"Werbefrei\" expires in a few days."));
		AppRun.tap(back, "OK");
		assertEquals(IapUpgradesActivity_.class, run.next().getClass());
	}

	@Test
	public void thePaywallAtTheStartLeadsToTheUpgradesAndEndsOnceAnAdFreePlanIsBought() throws Exception {
		// Set before launch, so the start screen shows the paywall.
		config("paywall_enabled", "true");
		AppRun run = new AppRun(null);
		Activity start = run.launch();
		assertTrue(shown(start).toString(), shown(start).contains("Wie möchtest du die App nutzen?"));
		AppRun.tap(start, "Impressum");
		Intent imprint = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, imprint.getAction());
		// Impressum opens the link resource in an outside view intent rather than in the app.
		assertEquals(start.getString(R.string.link_target_imprint), imprint.getDataString());

		start.findViewById(R.id.btnContinueWithPurchase).performClick();
		Activity upgrades = run.next();
		assertEquals(IapUpgradesActivity_.class, upgrades.getClass());
		settle(() -> shown(upgrades).contains("Live-TV"));
		PlayBillingService.get().setPurchase(MONTH);
		buy(run, upgrades, "7 days free, then €2.99 / month*");
		settle(() -> shown(upgrades).contains("Thank you!"));
		AppRun.tap(upgrades, "OK");
		// Ad tag requests so far; once an ad-free plan is bought, going on from the start must not
		// request ads again.
		int adRequests = received("GET api/ads/tags").size();

		assertEquals(TVPMainActivity_.class, run.follow(start).getClass());
		assertEquals(adRequests, received("GET api/ads/tags").size());
	}

	@Test
	public void theAutoPaywallCoversTheGuideButNotTheUpgrades() throws Exception {
		config("paywall_enabled", "true");
		// consent-first: the paywall appears as a dialog fragment over the guide instead of as the
		// start screen.
		config("paywall_mode", "\"consent-first\"");
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		assertEquals(TVPMainActivity_.class, main.getClass());
		settle(() -> shown(main).contains("Wie möchtest du die App nutzen?"));
		assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().stream().anyMatch(PaywallDialog.class::isInstance));

		paywallButton(R.id.btnContinueWithPurchase).performClick();
		Activity upgrades = run.next();
		settle(() -> shown(upgrades).contains("Live-TV"));

		assertEquals(IapUpgradesActivity_.class, upgrades.getClass());
		// The upgrades screen carries no paywall fragment.
		assertFalse(((FragmentActivity) upgrades).getSupportFragmentManager().getFragments().stream().anyMatch(PaywallDialog.class::isInstance));
	}

	@Test
	public void theAutoPaywallClosesOnceTheUserGoesOnWithAdsAndConsents() throws Exception {
		config("paywall_enabled", "true");
		config("paywall_mode", "\"consent-first\"");
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		settle(() -> shown(main).contains("Wie möchtest du die App nutzen?"));

		paywallButton(R.id.btnContinueWithAds).performClick();
		settle(() -> shown(main).contains("Consent"));
		AppRun.tap(main, "Consent");
		// Continuing with ads closes the paywall only after consent is given.
		settle(() -> !shown(main).contains("Wie möchtest du die App nutzen?"));

		assertFalse(shown(main).toString(), shown(main).contains("Wie möchtest du die App nutzen?"));
		assertFalse(((FragmentActivity) main).getSupportFragmentManager().getFragments().stream().anyMatch(PaywallDialog.class::isInstance));
	}

	@Test
	public void aRefusedConsentKeepsThePaywall() throws Exception {
		config("paywall_enabled", "true");
		AppRun run = new AppRun(null);
		Activity start = run.launch();
		start.findViewById(R.id.btnContinueWithAds).performClick();
		settle(() -> shown(start).contains("Do not consent"));
		AppRun.tap(start, "Do not consent");
		// A refusal is still posted to the backend, with mode default.
		settle(() -> !received("POST 1/apps/consents").isEmpty());

		assertEquals("default", received("POST 1/apps/consents").get(0).get("mode"));
		// Going on from the start leaves the user on the start screen, whose paywall then adds the
		// refusal message.
		assertEquals(AppStartActivity_.class, run.follow(start).getClass());
		assertTrue(shown(start).toString(), shown(start).contains("Wie möchtest du die App nutzen?"));
		String refused = "Bitte stimme der Nutzung deiner Daten für Werbung zu oder wähle ein Abo.";
		settle(() -> shown(start).contains(refused));
		assertTrue(shown(start).toString(), shown(start).contains(refused));
	}

	@Test
	public void testModeTurnsTheAdsOffAndTheGuideShowsItsCardWithTheCheapestPrice() throws Exception {
		config("paywall_enabled", "true");
		config("paywall_testmode_enabled", "true");
		config("paywall_testmode_duration", "24");
		AppRun run = new AppRun(null);
		Activity start = run.launch();
		AppRun.tap(start, "Test starten");
		Activity main = run.follow(start);
		assertEquals(TVPMainActivity_.class, main.getClass());
		RecyclerView guide = main.findViewById(R.id.list);
		// The card sits at the top of the guide's list; scrolling there makes its views exist.
		guide.scrollToPosition(0);
		settle(() -> shown(main).contains("Teste die werbefreie Version ab €2.99"));

		// The test started moments ago, so of 24 hours the card shows 23 left: the remainder is
		// counted in whole hours, rounded down.
		assertTrue(shown(main).toString(), shown(main).containsAll(List.of("Teste die werbefreie Version ab €2.99", "23 hours left")));
		AppRun.tap(main, "Teste die werbefreie Version ab €2.99");
		assertEquals(IapUpgradesActivity_.class, run.next().getClass());
	}

	@Test
	public void aTestModeThatHasRunOutOffersNoNewTestAndThePaywallSaysSo() throws Exception {
		config("paywall_enabled", "true");
		config("paywall_testmode_enabled", "true"); // for the data's 0 hours: it runs out as it starts
		AppRun run = new AppRun(null);
		Activity start = run.launch();
		AppRun.tap(start, "Test starten");
		Activity after = run.follow(start);
		settle(() -> shown(after).contains("Dein Testzeitraum ist abgelaufen"));

		assertTrue(shown(after).toString(), shown(after).contains("Dein Testzeitraum ist abgelaufen"));
		// A test that ran out is not offered again.
		assertFalse(shown(after).contains("Test starten"));
	}

	@Test
	public void theTipsShowTheUpgradeCardAndTheStartGoesOnPastAnAdPlacementWithoutAds() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		assertEquals(TVPMainActivity_.class, main.getClass());
		// The first ad request of this test is for the content_interstitial placement, and the app
		// still reaches the guide.
		assertEquals("content_interstitial", received("GET api/ads/tags").get(0).get("placement_id"));
		AppRun.tap(main, "Tips");
		settle(() -> shown(main).contains("Genieße TV Guide ganz ohne Werbung."));
		AppRun.tap(main, "Genieße TV Guide ganz ohne Werbung.");
		assertEquals(IAPInfoSheetActivity_.class, run.next().getClass());
	}

	@Test
	public void theConsentFormAtTheStartIsCheckedWithTheBackendAndOpensAgainFromThePrivacySettings() throws Exception {
		config("collect_tcf_consent_on_appstart", "true");
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		settle(() -> shown(main).contains("Consent"));
		AppRun.tap(main, "Consent");
		settle(() -> !received("POST 1/apps/consents").isEmpty());
		// The consent answer goes to the backend with mode default and a non-empty consent string.
		assertEquals("default", received("POST 1/apps/consents").get(0).get("mode"));
		assertFalse(received("POST 1/apps/consents").get(0).get("consent_string").isEmpty());

		AppRun.tap(main, "Settings");
		Activity settings = run.next();
		settle(() -> shown(settings).contains("Privacy"));
		AppRun.tap(settings, "Privacy");
		settle(() -> shown(settings).contains("Privacy settings"));
		AppRun.tap(settings, "Privacy settings");
		settle(() -> shown(settings).contains("Consent"));
		// The privacy settings open the same consent form again.
		assertTrue(shown(settings).toString(), shown(settings).contains("This app and its partners would like to use data of this device for personalised ads and measurement."));
	}

	/** A button of the paywall shown as a dialog. */
	private static View paywallButton(int id) {
		// getShownDialogs can list dialogs that were since closed; isShowing skips them, and the
		// first showing dialog holding the id wins.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			View button = dialog.isShowing() ? dialog.findViewById(id) : null;
			if (button != null) return button;
		}
		throw new AssertionError("no paywall shown");
	}

	/** The calls of the route that this test's app made. */
	private List<Map<String, String>> received(String route) {
		List<Map<String, String>> all = backend.received(route);
		// The start index is this test's count taken in countCalls; for example, 3 saved purchases
		// before the test and 4 now give a one-item list.
		return all.subList(before.computeIfAbsent(route, r -> all.size()), all.size());
	}

	/** The purchases this test's app sent the backend to save. */
	private List<Map<String, String>> saved() {
		return received("POST 1/iap/androidpurchases");
	}

	/** The steps of a purchase from a shown price: the agreements, then the store's sheet. */
	private static void buy(AppRun run, Activity screen, String price) throws Exception {
		AppRun.tap(screen, price);
		settle(() -> shown(screen).contains("Weiter"));
		// The agreements step appears only on some flows; where it never shows, settle first runs
		// its full 200 rounds.
		if (shown(screen).contains("Weiter")) {
			AppRun.tap(screen, "I accept the terms of purchase.");
			AppRun.tap(screen, "I have read the privacy policy.");
			AppRun.tap(screen, "Weiter");
		}
		// Tapping through opens the billing library's proxy screen, which the test waits to
		// finish.
		Activity proxy = run.next();
		assertEquals(ProxyBillingActivity.class, proxy.getClass());
		settle(proxy::isFinishing);
		// The system takes the finished billing screen away and resumes the screen below it.
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		system.callActivityOnPause(proxy);
		system.callActivityOnStop(proxy);
		system.callActivityOnDestroy(proxy);
		system.callActivityOnResume(screen);
		// A condition that never holds runs all 200 rounds, 10 s of looper time and about 10 s of
		// real time, so the purchase's follow-up work can finish.
		settle(() -> false);
	}

	/** The texts of the screen and of its shown dialogs. */
	private static List<String> shown(Activity screen) {
		List<String> texts = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) texts.addAll(AppRun.texts(dialog.getWindow().getDecorView()));
		}
		// Dialog texts come first, then the screen's.
		texts.addAll(AppRun.texts(screen.getWindow().getDecorView()));
		return texts;
	}

	/** The backend's app config gets the value, and the app loads it again (after its first load, which must not overtake this one). */
	private void config(String key, String value) throws Exception {
		TestBackend.start(RuntimeEnvironment.getApplication());
		backend.setConfig(key, value);
		configured.add(key);
		// The fetch is awaited, so the app holds the new value before the test launches it.
		TestBackend.await(AppSettings_.getInstance_(RuntimeEnvironment.getApplication()).fetch());
	}

	/** Lets the app work, its clock going on with the real one (animations, delays), until the condition holds (at most 10 s). */
	private static void settle(Callable<Boolean> done) throws Exception {
		// The condition is checked before each round, so one already true costs no time; each
		// round adds 50 ms of looper time and sleeps 50 ms.
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}
}
