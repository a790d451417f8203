/*
 * Drives the app's Live TV screens under Robolectric through AppRun: each test launches the app,
 * taps through the overview, player, access gate and Cast controller, and checks what is shown
 * against the requests the shared stub backend logged. The backend is started once for the class,
 * so its log keeps earlier tests' calls. Before each test the log size per route is noted, and
 * calls() reads only the calls made since then by this app's device. Waiting is done by await()
 * and settle(), which move the main looper's clock in 250 ms steps with short real sleeps so
 * background network threads can answer in between.
 */
package de.cyreno.android.common.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.UUIDManager_;
import de.cyreno.android.common.cast.controller.CastControllerActivity_;
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_;
import de.cyreno.android.common.livetv.ui.livetv_player.LiveTvPlayerActivity_;
import de.cyreno.android.common.livetv.ui.livetv_player.LiveTvStatusFragment;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;
import de.cyreno.android.common.user.ActingUser_;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;

/** Live TV from the launcher: the overview, the player, the access gate and casting. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvJobsTest {
	/**
	 * Route keys in the form the stub logs and fails them by; calls() works only for these four,
	 * because its before.get must find a snapshot entry for the route.
	 */
	private static final String STREAMS = "POST 1/livetv/channelstreams", MANIFESTS = "GET livetv/streams/{id}",
			SESSIONS = "POST api/tracking/livetv_sessions", CONSENTS = "POST 1/apps/consents";
	/**
	 * Static and shared by every test in the class, so its request log grows across tests; the
	 * per-test snapshot in before is what keeps counts per test.
	 */
	private static StubBackend backend;
	/** The calls the backend had before the test, per route. */
	private final Map<String, Integer> before = new HashMap<>();

	@BeforeClass
	public static void startBackend() {
		// Runs once before any test, so all tests talk to the same backend instance and see its
		// accumulated state.
		backend = TestBackend.start();
	}

	@Before
	public void countCallsBefore() {
		// Notes how many calls each route already has; calls() later starts its subList at this
		// index, e.g. 3 logged before means only entries from index 3 on count for this test.
		for (String route : new String[] {STREAMS, MANIFESTS, SESSIONS, CONSENTS}) {
			before.put(route, backend.received(route).size());
		}
	}

	@Test
	public void theLiveTvTabListsTheChannelsWithPlayOrLockAndTheAdCardAndAPlayableOneOpensThePlayer() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = liveTv(run);

		// The first channel is visible and, being playable, carries the plain play icon rather
		// than the locked one.
		assertTrue(AppRun.find(main, "Alpha TV").isShown());
		assertEquals(R.drawable.icon_play, playIcon(main, "Alpha TV"));
		View list = AppRun.find(main, "Alpha TV");
		while (!(list instanceof RecyclerView)) list = (View) list.getParent();
		// The ad card sits in the same list; its container is looked up inside it.
		ViewGroup adContainer = list.findViewById(R.id.card).findViewById(R.id.container);
		// Exactly one child in the container means an ad view was put in.
		assertTrue(adContainer.isShown() && adContainer.getChildCount() == 1);
		// The third channel is below the first screen, so its card is laid out only after
		// scrolling one list height down.
		scrollBy(main, 1);
		// The locked channel shows the locked play icon.
		assertEquals(R.drawable.icon_play_locked, playIcon(main, "Sport Live"));

		// Scrolls back so the first channel's card is bound and its play icon can be found again.
		scrollBy(main, -1);
		tapChannel(main, "Alpha TV");
		// run.next() hands over the activity the tap started, which must be the player.
		Activity player = run.next();
		assertEquals(LiveTvPlayerActivity_.class, player.getClass());
		// The player learns which channel to open from this intent extra.
		assertEquals("alpha", player.getIntent().getStringExtra("selectedChannelId"));
	}

	@Test
	public void theStreamHandedOutPlaysASwipeChangesItAndTheSessionIsStartedPingedAndStopped() throws Exception {
		AppRun run = new AppRun(null);
		tapChannel(liveTv(run), "Alpha TV");
		Activity player = run.next();
		// With 200 tries this allows up to 50 seconds of looper time for the player to fetch its
		// stream and start a session.
		await(() -> count(SESSIONS) == 1, 200);

		// The first stream request names the channel and asks for DASH, which matches the .mpd
		// manifest fetched next.
		Map<String, String> stream = calls(STREAMS).get(0);
		assertEquals("alpha", stream.get("channel_id"));
		assertEquals("dash", stream.get("stream_type"));
		assertTrue(calls(MANIFESTS).get(0).get("id").endsWith(".mpd"));
		assertEquals("start", calls(SESSIONS).get(0).get("action"));
		// Once the session has started the spinner must be gone.
		assertFalse(loading(player));

		// The session is kept alive every 20 seconds.
		TestBackend.idleUntil(() -> count(SESSIONS) == 2, 1000);
		// The second session call is the keep-alive ping, not another start.
		assertEquals("ping", calls(SESSIONS).get(1).get("action"));
		// The ping's session id is kept to check that the next channel's stream request reuses the
		// running session.
		String session = calls(SESSIONS).get(1).get("session_id");

		// Direction -1 drags toward the next page, the second channel.
		swipe(player, -1);
		// Bravo Zwei's free tier asks for the live TV consent on a swipe too, then plays.
		await(() -> isShown(player, "Mit Werbung weiterschauen"), 200);
		AppRun.tap(player, "Mit Werbung weiterschauen");
		// The consent form appears as an alert dialog after the offer is tapped; its positive
		// button accepts.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 200);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Three session calls: the first channel's start, its ping, and the second channel's
		// start.
		await(() -> count(SESSIONS) == 3, 400);
		settle(4); // the player takes the started session in
		// The second stream request is for the second channel, asks for hls2 and carries the
		// session id kept above.
		stream = calls(STREAMS).get(1);
		assertEquals("bravo", stream.get("channel_id"));
		assertEquals("hls2", stream.get("stream_type"));
		assertEquals(session, stream.get("session_id"));
		// An HLS stream's manifest id ends in .m3u8.
		assertTrue(calls(MANIFESTS).get(1).get("id").endsWith(".m3u8"));
		assertEquals("start", calls(SESSIONS).get(2).get("action"));

		player.onBackPressed();
		// Ending the player through AppRun runs its teardown, which sends the session's stop.
		run.end(player);
		await(() -> count(SESSIONS) == 4, 200);
		// The fourth session call closes the session.
		assertEquals("stop", calls(SESSIONS).get(3).get("action"));
	}

	@Test
	public void aPingThatFailsOnceNeitherEndsThePingsNorShowsAnError() throws Exception {
		AppRun run = new AppRun(null);
		tapChannel(liveTv(run), "Alpha TV");
		Activity player = run.next();
		await(() -> count(SESSIONS) == 1, 200);

		// The first ping, 20 seconds after the start, fails; the next one is due 20 seconds after
		// that. A failed call leaves nothing in the backend's log, so the backend answers again
		// halfway between the two.
		long halfway = System.nanoTime() + Duration.ofSeconds(30).toNanos();
		// While failing, the session route answers with an error and logs nothing.
		backend.setFailing(SESSIONS, true);
		try {
			// Waits until the real clock reaches the halfway mark, so the failed ping has been
			// attempted and the next one is not yet due.
			TestBackend.idleUntil(() -> System.nanoTime() >= halfway, 2000);
		} finally {
			// Restored in finally, as the backend is shared and a failure left on would break
			// later tests.
			backend.setFailing(SESSIONS, false);
		}
		// Up to 800 tries for the second ping, the one after the failure, to arrive.
		TestBackend.idleUntil(() -> count(SESSIONS) == 2, 800);
		// Two calls means the start plus one successful ping: the failed ping stopped neither the
		// schedule nor added a log entry.
		assertEquals("no ping after the failed one", 2, count(SESSIONS));
		assertEquals("ping", calls(SESSIONS).get(1).get("action"));
		// A single failed ping must not bring up the player's connection error.
		assertFalse(isShown(player, "The stream could not be loaded. Please check your connection."));

		player.onBackPressed();
		run.end(player);
	}

	@Test
	public void theTracksAndQualitiesOfferedAreChosenAndKeptForTheChannelAlsoWhenItIsCast() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = liveTv(run);
		tapChannel(main, "Alpha TV");
		Activity player = run.next();
		await(() -> count(SESSIONS) == 1, 200);

		// The track and quality buttons are only reachable while the controls are shown.
		showControls(player);
		tapButton(player, R.id.audioTrackButton);
		assertTrue(AppRun.find(player, "German").isShown());
		// Chooses English audio while German is also offered.
		AppRun.tap(player, "English");
		tapButton(player, R.id.subtitlesButton);
		assertTrue(AppRun.find(player, "None").isShown());
		// Chooses German subtitles in place of the default None.
		AppRun.tap(player, "German");
		tapButton(player, R.id.streamingQualityButton);
		assertTrue(AppRun.find(player, "Automatisch").isShown());
		// Switches the quality from automatic to the data-saving setting.
		AppRun.tap(player, "Datensparend");

		// The channel's next stream, in a new player, gets them again.
		player.onBackPressed();
		// Closing the player sends the session's stop, the second session call.
		run.end(player);
		tapChannel(main, "Alpha TV");
		Activity again = run.next();
		// Three session calls: start, stop, and the start in the new player.
		await(() -> count(SESSIONS) == 3, 400);
		// The second stream request is again for the first channel, so any kept choice is per
		// channel.
		assertEquals("alpha", calls(STREAMS).get(1).get("channel_id"));
		showControls(again);
		tapButton(again, R.id.audioTrackButton);
		// Only the English row carries the check mark, so the audio choice outlived the first
		// player.
		assertTrue(checked(again, "English"));
		assertFalse(checked(again, "German"));
		// Tapping the already chosen English entry closes the sheet without changing the choice.
		AppRun.tap(again, "English");

		again.onBackPressed();
		run.end(again);
		// Casting from the main screen opens the Cast controller over the channel list.
		Activity controller = castTo(run, main);
		// Row 0 is the first channel, the one whose choices were made above.
		channels(controller).getChildAt(0).performClick();
		// Index 0 is the config, index 1 the play request; its tail carries the audio and text
		// track choices as en and de.
		assertTrue(castMessages(controller).get(1).endsWith(",\"preferredAudioTrack\":\"en\",\"preferredTextTrack\":\"de\"}"));
		controller.findViewById(R.id.btnDisconnect).performClick();
	}

	@Test
	public void aSettingsSheetOpenWhenTheScreenTurnsClosesAndItsButtonOpensItAgain() throws Exception {
		AppRun run = new AppRun(null);
		tapChannel(liveTv(run), "Alpha TV");
		Activity player = run.next();
		await(() -> count(SESSIONS) == 1, 200);
		showControls(player);
		tapButton(player, R.id.streamingQualityButton);
		assertTrue(isShown(player, "Automatisch"));

		// The controller that runs the player lets the test drive its lifecycle like the system
		// does on rotation.
		ActivityController<? extends Activity> system = run.controller(player);
		// recreate() destroys the activity and builds a new one, as a configuration change does.
		Activity turned = system.recreate().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The new activity must not bring the quality sheet back by itself.
		assertFalse(isShown(turned, "Automatisch"));
		showControls(turned);
		tapButton(turned, R.id.streamingQualityButton);
		// Its button still opens the sheet in the recreated player.
		assertTrue(isShown(turned, "Automatisch"));

		turned.onBackPressed();
		// Torn down through the same controller, which holds the recreated activity.
		system.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aStreamThatFailsToLoadShowsTheErrorAndPlaysOnRetry() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = liveTv(run);
		// The manifest route fails before the tap, so the player's first load fails.
		backend.setFailing(MANIFESTS, true);
		try {
			tapChannel(main, "Alpha TV");
			Activity player = run.next();
			await(() -> isShown(player, "The stream could not be played."), 200);
			assertFalse(loading(player));
			// No session starts when the stream cannot be loaded.
			assertEquals(0, count(SESSIONS));

			backend.setFailing(MANIFESTS, false);
			// Manifests answer again before the retry, so the retry can succeed.
			AppRun.tap(player, "Retry");
			await(() -> count(SESSIONS) == 1, 200);
			// Two stream requests: the failed attempt and the retry.
			assertEquals(2, count(STREAMS));
			assertFalse(loading(player));
		} finally {
			// Reset again in finally so a failed assertion cannot leave the shared backend
			// failing.
			backend.setFailing(MANIFESTS, false);
		}
	}

	@Test
	public void aLockedChannelLeadsToTheUpgradeSheetAndNeverPlays() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = liveTv(run);
		// Scrolls so the locked third channel's card is laid out before it is tapped.
		scrollBy(main, 1);
		tapChannel(main, "Sport Live");
		// The player activity still starts; the gate acts inside it.
		Activity player = run.next();

		// The next started activity is the upgrade sheet, which gets the channel as a parcelable
		// extra.
		Intent sheet = nextStarted();
		assertEquals(IAPInfoSheetActivity_.class.getName(), sheet.getComponent().getClassName());
		assertEquals("sport", ((Channel) sheet.getParcelableExtra("redirectChannel")).getId());
		// Eight quarter seconds of looper time give the player room to request a stream if it
		// would.
		settle(8);
		// Neither a stream nor a manifest was requested for the locked channel, and no spinner is
		// left.
		assertEquals(0, count(STREAMS));
		assertEquals(0, count(MANIFESTS));
		assertFalse(loading(player));
	}

	@Test
	public void aFreeChannelAsksForTheLiveTvConsentThenOffersTheAdBreakWhenNoAdFills() throws Exception {
		AppRun run = new AppRun(null);
		tapChannel(liveTv(run), "Bravo Zwei");
		Activity player = run.next();
		// The free channel first shows the offer to watch with ads.
		await(() -> isShown(player, "Mit Werbung weiterschauen"), 200);

		AppRun.tap(player, "Mit Werbung weiterschauen");
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 200);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Once consent is given and no ad is filled, the no-ad message appears.
		await(() -> isShown(player, "Gerade ist keine Werbung verfügbar"), 400);

		// The consent call carries the free-tier mode.
		assertTrue(calls(CONSENTS).stream().anyMatch(c -> "livetv_freetier".equals(c.get("mode"))));
		assertTrue(AppRun.find(player, "Zu den Upgrades").isShown());
		// No manifest is fetched while no ad has played.
		assertEquals(0, count(MANIFESTS));
		AppRun.tap(player, "Schließen");
		// Closing the no-ad notice finishes the player.
		assertTrue(player.isFinishing());
	}

	@Test
	public void refusingTheLiveTvConsentPlaysNothing() throws Exception {
		AppRun run = new AppRun(null);
		tapChannel(liveTv(run), "Bravo Zwei");
		Activity player = run.next();
		await(() -> isShown(player, "Mit Werbung weiterschauen"), 200);

		AppRun.tap(player, "Mit Werbung weiterschauen");
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 200);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button refuses the consent.
		form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A refusal still reaches the consents route.
		await(() -> count(CONSENTS) > 0, 200);
		settle(4);
		// After refusal the offer stays on screen and nothing plays.
		assertTrue(isShown(player, "Mit Werbung weiterschauen"));

		// Back closes the consent sheet.
		for (Dialog sheet : ShadowDialog.getShownDialogs()) {
			// Only showing dialogs get back, closing the consent sheet that stays after the
			// refusal.
			if (sheet.isShowing()) sheet.onBackPressed();
		}
		settle(8);
		// With the sheet closed neither the offer nor the no-ad notice remains, no manifest was
		// fetched and no spinner shows.
		assertFalse(isShown(player, "Mit Werbung weiterschauen"));
		assertFalse(isShown(player, "Gerade ist keine Werbung verfügbar"));
		assertEquals(0, count(MANIFESTS));
		assertFalse(loading(player));
	}

	@Test
	public void castingStartsTheChosenChannelOnTheDeviceAndALockedOneLeadsToTheUpgradeSheet() throws Exception {
		AppRun run = new AppRun(null);
		Activity controller = castTo(run, liveTv(run));
		// The controller names the device that was picked in castTo.
		assertTrue(isShown(controller, "Connected to Wohnzimmer"));

		// One row a channel, as in the overview: Alpha TV, Bravo Zwei, Sport Live.
		RecyclerView channels = channels(controller);
		// Three rows, one per channel, in the overview's order.
		assertEquals(3, channels.getChildCount());
		channels.getChildAt(0).performClick();
		// The session's start sent the receiver its config first.
		List<String> sent = castMessages(controller);
		// Exactly two messages: the config sent when the session started, then the play request.
		assertEquals(2, sent.size());
		assertTrue(sent.get(0).startsWith("messages.in.config:"));
		// The play request is compared whole; the session key and device id come from the app's
		// own singletons, and both track preferences are null as none were chosen in this test.
		assertEquals("messages.in.play_request:{\"id\":\"alpha\",\"channelId\":\"alpha\",\"sessionKey\":\"" + ActingUser_.getInstance_(controller).getSessionKey()
				+ "\",\"deviceUuid\":\"" + UUIDManager_.getInstance_(controller).getUUID()
				+ "\",\"didPlayAd\":false,\"resumeSession\":null,\"preferredAudioTrack\":null,\"preferredTextTrack\":null}", sent.get(1));

		// Row 2 is the locked channel, which leads to the upgrade sheet instead of playing.
		channels.getChildAt(2).performClick();
		Intent sheet = nextStarted();
		assertEquals(IAPInfoSheetActivity_.class.getName(), sheet.getComponent().getClassName());
		// The sheet is opened for this purchase type.
		assertEquals("pro_universe", sheet.getStringExtra("iapType"));
		// Still two messages: nothing was sent to the device for the locked channel.
		assertEquals(2, castMessages(controller).size());

		controller.findViewById(R.id.btnDisconnect).performClick();
		settle(4);
		// Disconnecting finishes the controller.
		assertTrue(controller.isFinishing());
	}

	// The user's steps

	/** Picks the Cast device with the cast button of the main screen, then opens the controller with it. */
	private static Activity castTo(AppRun run, Activity main) throws Exception {
		// The cast button is the action view of the toolbar's cast menu item.
		View castButton = toolbar(main).getMenu().findItem(R.id.menu_item_cast).getActionView();
		// The first click, with no device connected, opens the device chooser.
		castButton.performClick();
		settle(2);
		// Picks the device by its shown name from the chooser's list.
		tapListItem(main, "Wohnzimmer");
		settle(2);
		// Clicking again once connected opens the controller, which run.next() returns.
		castButton.performClick();
		Activity controller = run.next();
		assertEquals(CastControllerActivity_.class, controller.getClass());
		// The controller's channel list fills asynchronously, so the rows are awaited.
		await(() -> channels(controller).getChildCount() > 0, 200);
		return controller;
	}

	/** Starts the app and opens the Live TV tab, once its channels are shown. */
	private static Activity liveTv(AppRun run) throws Exception {
		// Each test launches its own app run before opening the tab.
		Activity main = run.launch();
		AppRun.tap(main, "Live TV");
		// Waiting for the first channel's title means the channel list has loaded.
		await(() -> isShown(main, "Alpha TV"), 200);
		return main;
	}

	/** Taps the play icon on the channel's card (a touch goes to the first clickable view under it). */
	private static void tapChannel(Activity main, String name) throws Exception {
		// The icon itself may not take clicks, so the walk climbs to the nearest clickable
		// ancestor, where a real touch would land.
		View view = playIconView(main, name);
		while (!view.isClickable()) view = (View) view.getParent();
		view.performClick();
	}

	private static int playIcon(Activity main, String channel) throws Exception {
		// Returns the resource id the icon's drawable was made from, for comparison with
		// R.drawable values.
		return shadowOf(playIconView(main, channel).getDrawable()).getCreatedFromResId();
	}

	/** The play icon of the channel's card, once it shows (with the broadcast running now and the channel's access loaded). */
	private static ImageView playIconView(Activity main, String channel) throws Exception {
		// One-element array so the lambda can hand out the found view.
		ImageView[] icon = {null};
		await(() -> {
			View card = AppRun.find(main, channel);
			while (!(card instanceof CardView)) card = (View) card.getParent();
			// find() only returns shown views, so this stays null until the icon is shown and
			// await retries.
			return (icon[0] = find(card, LiveStreamPlayIcon.class)) != null;
		}, 200);
		return icon[0];
	}

	/** Scrolls the channel list a screen down (1) or up (-1). */
	private static void scrollBy(Activity main, int screens) throws Exception {
		// The list is found through the second channel's title, which is on the first screen.
		View list = AppRun.find(main, "Bravo Zwei");
		while (!(list instanceof RecyclerView)) list = (View) list.getParent();
		// Scrolls by whole list heights: 1 moves one height down, -1 one height up.
		list.scrollBy(0, screens * list.getHeight());
		// Two quarter seconds let the list bind the newly visible cards.
		settle(2);
	}

	/** Swipes the channel pages by one, to the next (-1) or the previous (1) channel. */
	private static void swipe(Activity player, int direction) throws Exception {
		ViewPager pager = player.findViewById(R.id.channelPager);
		// A fake drag by half the pager's width, e.g. -540 px on a 1080 px pager, is enough to
		// switch pages.
		pager.beginFakeDrag();
		pager.fakeDragBy(direction * pager.getWidth() / 2f);
		pager.endFakeDrag();
		// The frames of the page's settling (the screen draws them: here its scroll is computed).
		for (int i = 0; i < 60; i++) {
			// Each loop computes one scroll step and advances the looper 16 ms, one frame; 60
			// frames give about 960 ms to settle.
			pager.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Taps the playing channel's page, which shows the player's controls. */
	private static void showControls(Activity player) throws Exception {
		// Lets the player set up its current page before the page's view is looked up.
		settle(4);
		ViewPager pager = player.findViewById(R.id.channelPager);
		// instantiateItem returns the fragment the adapter already holds for the current page,
		// whose view takes the touch.
		View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point 50 ms apart make a tap.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		settle(2);
		// The audio track button being shown proves the controls appeared.
		assertTrue(player.findViewById(R.id.audioTrackButton).isShown());
	}

	private static void tapButton(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Runs what the click posted, such as showing a sheet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tapListItem(Activity screen, String text) {
		View item = AppRun.find(screen, text), parent = (View) item.getParent();
		// Climbs until the parent is the AdapterView, so item ends as the row itself.
		while (!(parent instanceof AdapterView)) {
			item = parent;
			parent = (View) parent.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) parent;
		// An item click with the row's position is what the list's listener reacts to.
		list.performItemClick(item, list.getPositionForView(item), 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// What the user sees

	private static RecyclerView channels(Activity castController) {
		// The controller's channel rows live in this RecyclerView.
		return castController.findViewById(R.id.list);
	}

	/** What the Cast device was sent on the app's namespace. */
	private static List<String> castMessages(Activity castController) {
		// The Cast session the framework holds; getReceivedMessages lists what it was sent, in
		// order, on the app's namespace.
		CastSession session = CastContext.getSharedInstance(castController).getSessionManager().getCurrentCastSession();
		return session.getReceivedMessages("urn:x-cast:de.tv.cast.live");
	}

	/** Whether the status overlay shows its spinner. */
	private static boolean loading(Activity player) {
		// The status overlay is one of the player's fragments; the spinner is looked up inside its
		// view.
		for (Fragment fragment : ((FragmentActivity) player).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof LiveTvStatusFragment) {
				// find() only returns shown views, so a hidden spinner counts as not loading.
				return find(fragment.requireView(), ProgressBar.class) != null;
			}
		}
		// A player without the overlay fails the test instead of reading as not loading.
		throw new AssertionError("no status overlay");
	}

	private static boolean checked(Activity screen, String item) {
		View row = AppRun.find(screen, item);
		// The check mark is a sibling of the item's text inside the same row.
		return ((View) row.getParent()).findViewById(R.id.check).isShown();
	}

	private static boolean isShown(Activity screen, String text) {
		try {
			// AppRun.find throws an AssertionError when the text is absent, which here means not
			// shown.
			return AppRun.find(screen, text).isShown();
		} catch (AssertionError e) {
			return false;
		}
	}

	private static Toolbar toolbar(Activity main) {
		// The id may name a container, so the search returns the first shown Toolbar inside it.
		Toolbar toolbar = find(main.findViewById(R.id.toolbar), Toolbar.class);
		assertNotNull(toolbar);
		return toolbar;
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Depth-first, parent before children: the first shown match wins, and a hidden match is
		// passed over while its children are still searched.
		if (type.isInstance(view) && view.isShown()) return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	private static Intent nextStarted() throws Exception {
		Intent[] next = {null};
		// getNextStartedActivity removes the intent from the queue, so each call returns the next
		// start in order.
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 200);
		assertNotNull("no activity started", next[0]);
		return next[0];
	}

	/** The calls of this test's app to the route (the apps of earlier tests may still call, from their devices). */
	private List<Map<String, String>> calls(String route) throws ReflectiveOperationException {
		// The full log for the route, including earlier tests' calls.
		List<Map<String, String>> all = backend.received(route);
		String device = apiDeviceId();
		List<Map<String, String>> own = new ArrayList<>();
		// Only calls logged since this test's snapshot; one with no device field, or with this
		// app's device id, is kept.
		for (Map<String, String> call : all.subList(before.get(route), all.size())) {
			if (!call.containsKey("device_uuid") || device.equals(call.get("device_uuid"))) own.add(call);
		}
		return own;
	}

	/**
	 * The device id that the app's API sends, as it took it on its first call (the UUID manager's
	 * cache is shared with the apps of earlier tests, whose threads may still be at work).
	 */
	private static String apiDeviceId() throws ReflectiveOperationException {
		// The API's private device id field is read by reflection from the app's instance.
		Field deviceId = CFApi.class.getDeclaredField("deviceId");
		deviceId.setAccessible(true);
		return (String) deviceId.get(CFApi_.getInstance_(RuntimeEnvironment.getApplication()));
	}

	private int count(String route) throws ReflectiveOperationException {
		// Counts only this test's calls, per calls().
		return calls(route).size();
	}

	/** Lets the app work (its clock running) until the condition holds, at most tries quarter seconds. */
	private static void await(Callable<Boolean> done, int tries) throws Exception {
		// Checked before any idling, so a condition that already holds costs no time.
		boolean held = done.call();
		for (int i = 0; i < tries && !held; i++) {
			// Each try moves looper time 250 ms and sleeps 25 ms of real time so network threads
			// can answer; 200 tries cover 50 seconds of looper time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(25);
			held = done.call();
		}
		// Fails with one message once every try has passed without the condition.
		assertTrue("waited in vain", held);
	}

	private static void settle(int quarterSeconds) throws Exception {
		// Same step as await's loop, without a condition: e.g. 4 gives one second of looper time
		// and 100 ms of real sleep.
		for (int i = 0; i < quarterSeconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(25);
		}
	}
}
