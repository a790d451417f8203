/*
 * Runs the app from its launcher under Robolectric against one backend started for the class. It
 * checks push handling, event tracking, the device-id content provider, the rating prompt and the
 * feedback form. Data messages are fed straight into the push service, and the notifications it
 * posts are read from the shadow notification manager. The backend's log is never reset between
 * tests. calls therefore filters it by a parameter value only this test uses, and the tracking
 * test keeps only events created after it began. SiblingApp is registered as another app's
 * provider to show which device id the app takes at start.
 */
package de.cyreno.android.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.AppStatistics_;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.notification.push.PushReceiverActivity;
import de.cyreno.android.common.notification.ui.NotificationOverviewActivity_;
import de.cyreno.android.common.soccer.detail.SoccerGameDetailActivity_;
import de.cyreno.android.common.soccer.news.NewsDetailActivity_;
import de.cyreno.android.common.support.feedback.FeedbackActivity_;
import de.cyreno.android.common.user.ActingUser_;
import de.tv.android.push.GooglePushService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import backend.TestBackend;
import backend.TrackingRoutes;
import start.AppRun;

/** Push, tracking, the shared device id, the rating prompt and feedback, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PushAndSupportJobsTest {
	/**
	 * The authority the app reads a sibling app's device id from; the test registers SiblingApp
	 * under it.
	 */
	private static final String SIBLING_AUTHORITY = "de.melvono.cyreno.soccer.deviceid";

	/**
	 * Shared by every test of the class, so its log also holds requests from apps of earlier
	 * tests.
	 */
	private static StubBackend backend;

	@BeforeClass
	public static void startBackend() {
		backend = TestBackend.start();
	}

	// Job 40: FCM hands the app the device's token; the device id the stub gives for it is the one
	// that the alerts ask with.
	@Test
	public void theHostsTokenRegistersTheDeviceWhoseIdTheAlertsUse() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The token FirebaseMessaging reports here is handed to the service as if it were new, and
		// later picks out the requests it caused.
		String token = FirebaseMessaging.getInstance().getToken().getResult();

		// buildService(...).create() runs the service's onCreate before onNewToken, as the system
		// would.
		Robolectric.buildService(GooglePushService.class).create().get().onNewToken(token);
		TestBackend.idleUntil(() -> !calls("POST api/notifications/push/v2/devices", "token", token).isEmpty(), 200);
		assertFalse(calls("POST api/notifications/push/v2/devices", "token", token).isEmpty());

		AppRun.tap(main, "Reminders");
		assertEquals(NotificationOverviewActivity_.class, run.next().getClass());
		TestBackend.idleUntil(() -> !calls("PUT api/notifications/push/v2/devices", "token", token).isEmpty(), 200);
		// The device id is taken from the update the reminders screen makes for this token, and
		// the subscriptions must be asked for with that same id.
		String deviceId = calls("PUT api/notifications/push/v2/devices", "token", token).get(0).get("device_id");
		TestBackend.idleUntil(() -> !calls("GET api/notifications/push/v2/subscriptions", "device_id", deviceId).isEmpty(), 200);
		assertFalse(calls("GET api/notifications/push/v2/subscriptions", "device_id", deviceId).isEmpty());
	}

	// Job 40: a goal, a game event and a top news item, as FCM delivers them one after another,
	// post their notifications on their channels; a tap opens the game or the article.
	@Test
	public void pushesPostNotificationsThatOpenTheGameOrTheArticle() throws Exception {
		AppRun run = new AppRun(null);
		run.launch();
		// One service instance receives all three messages, as it would when they arrive one after
		// another.
		GooglePushService service = Robolectric.buildService(GooglePushService.class).create().get();
		// Each message's text becomes the notification's text, which deliver uses to find the
		// notification.
		Notification goal = deliver(service, push("goal", "Tor für Bergstadt! Berger 9 trifft zum 1:0.", "9003"));
		Notification end = deliver(service, push("game_end", "Schluss in Nordhafen: 2:1.", "9001"));
		Notification news = deliver(service, push("football_newsitem", "Bergstadt will gegen Seeburg nachlegen", "7001"));

		// The title is not in the message: it names the teams of the game the target id refers to.
		assertEquals("SV Bergstadt - Eintracht Seeburg", goal.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("SoccerGameChannel_1", goal.getChannelId());
		assertEquals("FC Nordhafen - SV Bergstadt", end.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("SoccerNewsChannel_TOP_1", news.getChannelId());

		// The content intent opens PushReceiverActivity first; run.follow takes the activity that
		// activity starts, here the game's detail.
		goal.contentIntent.send();
		Activity trampoline = run.next();
		assertEquals(PushReceiverActivity.class, trampoline.getClass());
		Activity game = run.follow(trampoline);
		assertEquals(SoccerGameDetailActivity_.class, game.getClass());
		assertEquals(9003, ((SoccerGame) game.getIntent().getParcelableExtra("soccerGame")).getId());

		news.contentIntent.send();
		Activity article = run.follow(run.next());
		assertEquals(NewsDetailActivity_.class, article.getClass());
		assertEquals(7001, ((NewsItem) article.getIntent().getParcelableExtra("newsItem")).getId());
	}

	// Job 40: a data message that no handler claims (a type that none knows, about no game) is dropped.
	@Test
	public void aPushThatNoHandlerClaimsIsDropped() throws Exception {
		// The app is up, its start done, when the push comes (and leaves no start-up calls to later tests).
		BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
		// Waits until the application's start-up has finished, so its start-up requests are done
		// before the push arrives.
		TestBackend.idleUntil(() -> app.getInitializationFuture().isDone(), 800);
		GooglePushService service = Robolectric.buildService(GooglePushService.class).create().get();
		// The unclaimed push goes in first and the goal after it; deliver only returns once the
		// goal is posted, so a single notification shows the first one posted nothing.
		service.onMessageReceived(push("app_update", "Neue Version", "latest"));
		deliver(service, push("goal", "Tor!", "9003"));

		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().size());
	}

	// Job 41: screen views and named events are stored and sent in a batch, gzipped.
	@Test
	public void screenViewsAndNamedEventsAreSentInABatch() throws Exception {
		// Events are kept only if created at or after this moment, which drops the ones earlier
		// tests' apps still send.
		long start = System.currentTimeMillis(); // the apps of earlier tests may still be sending theirs
		AppRun run = new AppRun(null);
		AppRun.tap(run.launch(), "Support");
		run.next();

		List<String> names = new ArrayList<>();
		TestBackend.idleUntil(() -> {
			names.clear();
			for (String event : TrackingRoutes.events(backend)) {
				JsonNode node = new ObjectMapper().readTree(event);
				if (node.path("created_at").asLong() >= start) {
					// Each event's name is joined with its screen name, if any, e.g. open_screen
					// plus FeedbackActivity; the list is rebuilt on every try because events
					// arrive in batches.
					names.add(node.path("name").asText() + node.path("meta").path("screen_name").asText(""));
				}
			}
			return names.contains("open_screenFeedbackActivity");
		}, 2800);
		assertTrue(names.toString(), names.contains("open_screenFeedbackActivity"));
		assertTrue(names.toString(), names.contains("open_screenTVPMainActivity"));
		assertTrue(names.toString(), names.contains("paywall_open"));
		// Every batch sent to the tracking route is flagged as gzipped.
		assertTrue(backend.received("POST 1/tracking/appevents").stream().allMatch(call -> "1".equals(call.get("gzipped"))));
	}

	// Job 42: another app reads this app's device id and writes its own.
	@Test
	public void anotherAppReadsTheAppsDeviceIdAndWritesItsOwn() throws Exception {
		new AppRun(null).launch();
		// The provider's authority comes from the app's own string resource, the same one the app
		// registers its provider under.
		Uri uri = Uri.parse("content://" + RuntimeEnvironment.getApplication().getString(R.string.device_id_provider_authority) + "/id");

		String id = queryId(uri);
		assertNotNull(id);

		String other = UUID.randomUUID().toString();
		ContentValues values = new ContentValues();
		values.put("device_id", other);
		// Inserting writes the other app's id, which the next query then returns instead of the
		// app's own.
		RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
		assertEquals(other, queryId(uri));
	}

	// Job 42: an id that a sibling app of the publisher holds comes before one of the app's own.
	@Test
	@LazyApplication(LazyApplication.LazyLoad.ON)
	public void theIdOfASiblingAppComesFirst() throws Exception {
		// The lazy application lets the provider be registered before the app is created; the app
		// reads the sibling's id while it starts.
		String siblingId = UUID.randomUUID().toString();
		ShadowContentResolver.registerProviderInternal(SIBLING_AUTHORITY, new SiblingApp(siblingId));

		new AppRun(null).launch();

		// A plans request sent with the sibling's id as device_uuid shows the API took that id.
		assertFalse(calls("GET 1.1/iap/plans", "device_uuid", siblingId).isEmpty());
		assertEquals(siblingId, queryId(Uri.parse("content://" + RuntimeEnvironment.getApplication().getString(R.string.device_id_provider_authority) + "/id")));
	}

	// Job 43: after the usage days of this version the main screen asks; "rate" leaves for the
	// store, and so does the drawer's "Rate this app".
	@Test
	public void afterItsUsageDaysTheMainScreenAsksForARating() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Six usage days, both in total and in this version, are enough for the prompt to show on
		// launch.
		usageDays(app, 6);
		Activity main = new AppRun(null).launch();

		AppRun.tap(main, "Rate TV Guide App");
		// The prompt's button starts a view intent for the store's web page for this package.
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
		ResolveInfo storeApp = new ResolveInfo();
		storeApp.activityInfo = new ActivityInfo();
		storeApp.activityInfo.packageName = "store.example";
		storeApp.activityInfo.name = "store.example.Details";
		// With a store app registered for the market intent, the drawer entry opens that intent
		// instead of the web page.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, storeApp);
		tapInDrawer(main, "Rate this app");
		assertEquals(market.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
	}

	// Job 43: "later" asks again on a later usage day, "never" not in this version.
	@Test
	public void laterAndNeverAreKept() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		usageDays(app, 6);
		AppRun run = new AppRun(null);
		AppRun.tap(run.launch(), "Later");

		// asks relaunches the app; with the day count unchanged after "Later", no prompt shows.
		assertFalse(asks(run));
		usageDays(app, 7);
		// One more usage day makes the prompt show again.
		assertTrue(asks(run));
		// The newest screen is the main screen asks just launched, where "No, thanks" is tapped.
		AppRun.tap(run.screens.get(run.screens.size() - 1), "No, thanks");
		usageDays(app, 8);
		// Even on a further usage day, "No, thanks" keeps the prompt away.
		assertFalse(asks(run));
	}

	// Job 44: a logged-in user's feedback is sent with the name and e-mail the form fills in.
	@Test
	public void feedbackIsSentWithTheUsersNameAndMail() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// TestBackend.await blocks until the login has finished, so the form finds the user logged
		// in.
		TestBackend.await(ActingUser_.getInstance_(main).login("anna@example.org", "anna-pass"));

		AppRun.tap(main, "Support");
		Activity form = run.next();
		assertEquals(FeedbackActivity_.class, form.getClass());
		// The form fills in the logged-in user's e-mail address.
		assertEquals("anna@example.org", ((EditText) form.findViewById(R.id.inputMail)).getText().toString());

		AppRun.tap(form, "Suggestions");
		View choice = AppRun.find(form, "Technical problem");
		ListView choices = (ListView) choice.getParent();
		// The category is picked through the ListView's item-click path, as a tap on the row would
		// be handled.
		choices.performItemClick(choice, choices.indexOfChild(choice), 0);
		assertEquals("Technical problem", ((TextView) form.findViewById(R.id.categoryDisplay)).getText().toString());
		((EditText) form.findViewById(R.id.inputMessage)).setText("The guide stays empty.");
		AppRun.tap(form, "Send");
		TestBackend.idleUntil(() -> AppRun.texts(form.getWindow().getDecorView()).contains("Thank you! Your message has been sent."), 200);

		// The request is picked out by the name the form filled in from the account, which no
		// other test sends.
		Map<String, String> sent = calls("POST 1/support/feedback", "name", "AnnaSchaut").get(0);
		assertEquals("technical_error", sent.get("category"));
		assertEquals("anna@example.org", sent.get("email"));
		assertEquals("The guide stays empty.", sent.get("message"));
		assertEquals("1.0 (1)", sent.get("app_version"));
		assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains("Thank you! Your message has been sent."));
	}

	// Job 44: an empty message or e-mail address is not sent; the form says what is missing.
	@Test
	public void anEmptyFeedbackFormIsNotSent() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(run.launch(), "Support");
		Activity form = run.next();

		AppRun.tap(form, "Send");
		List<String> texts = AppRun.texts(form.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Please enter your e-mail address."));
		assertTrue(texts.toString(), texts.contains("Please enter a message."));
		// With the required fields empty, nothing reaches the feedback route.
		assertTrue(backend.received("POST 1/support/feedback").isEmpty());
	}

	// Job 44: the user leaves the form while the feedback is on its way; back on it, no progress
	// dialog is left and Send works again.
	@Test
	public void afterLeavingTheFormWhileItSendsTheFeedbackCanBeSentAgain() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(run.launch(), "Support");
		Activity form = run.next();
		((EditText) form.findViewById(R.id.inputMail)).setText("ben@example.org");
		((EditText) form.findViewById(R.id.inputName)).setText("Ben");
		String message = "The player stops after an hour.";
		((EditText) form.findViewById(R.id.inputMessage)).setText(message);

		// Send, and away before the answer can be taken in (the main looper does not run in between).
		AppRun.find(form, "Send").performClick();
		// Pausing and stopping before the looper runs means the answer arrives while the form is
		// stopped.
		run.controller(form).pause().stop();
		TestBackend.idleUntil(() -> !calls("POST 1/support/feedback", "message", message).isEmpty(), 200);
		run.controller(form).restart().resume();
		// Restarting and idling the looper lets the form take in the answer it missed while
		// stopped.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse("a progress dialog is still shown", ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
		AppRun.tap(form, "Send");
		// The same message is sent again, so two requests with it must be logged.
		TestBackend.idleUntil(() -> calls("POST 1/support/feedback", "message", message).size() == 2, 200);
		assertEquals(2, calls("POST 1/support/feedback", "message", message).size());
	}

	/** A data message as FCM delivers it to the app's service. */
	private static RemoteMessage push(String type, String message, String target) {
		// Builds a data message with the three keys the service reads: the event type, the text
		// and the target id.
		return new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
				.addData("event_type", type).addData("message", message).addData("target_id", target).build();
	}

	/** Delivers the message to the app's service as FCM does and returns the notification it posts. */
	private static Notification deliver(GooglePushService service, RemoteMessage message) throws Exception {
		// The service posts the notification from its handling of the message; the loop below
		// waits for it.
		service.onMessageReceived(message);
		NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		Notification[] posted = {null};
		TestBackend.idleUntil(() -> {
			for (Notification notification : shadowOf(notifications).getAllNotifications()) {
				// Every try scans all posted notifications, and a later match overwrites an
				// earlier one, so the last with the message's text is returned.
				if (message.getData().get("message").equals(notification.extras.getString(Notification.EXTRA_TEXT))) {
					posted[0] = notification;
				}
			}
			return posted[0] != null;
		}, 800);
		assertNotNull("no notification for " + message.getData(), posted[0]);
		return posted[0];
	}

	private static void usageDays(Context context, int days) {
		// Both counters, total and for this version, are set to the same day count and saved.
		new AppStatistics_.StatisticsStore_(context).edit().currentUsageDays().put(days).currentAppVersionUsageDays().put(days).apply();
	}

	/** Starts the app again from its launcher and tells whether the main screen asks for a rating. */
	private static boolean asks(AppRun run) throws Exception {
		Activity main = run.launch();
		try {
			// The rating prompt shows its "Later" button; find's AssertionError means no prompt.
			AppRun.find(main, "Later");
			return true;
		} catch (AssertionError notShown) {
			return false;
		}
	}

	/** Scrolls the main screen's drawer to the entry and taps it. */
	private static void tapInDrawer(Activity main, String entry) {
		RecyclerView drawer = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
		// Scrolls to the last drawer item, so the entry is bound to a view before it is tapped.
		drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		AppRun.tap(main, entry);
	}

	private static String queryId(Uri uri) {
		try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
			// Returns null when the provider gives no row; the cursor is closed by the
			// try-with-resources.
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("id")) : null;
		}
	}

	/** The calls to the route with the parameter's value (the apps of earlier tests may still be calling). */
	private static List<Map<String, String>> calls(String route, String parameter, String value) {
		// Filters by value rather than by log position, because the log keeps every earlier test's
		// requests.
		return backend.received(route).stream().filter(call -> value.equals(call.get(parameter))).collect(Collectors.toList());
	}

	/** Another app of the publisher, installed on the device, that shares the id it holds. */
	private static final class SiblingApp extends ContentProvider {
		private final String id;

		SiblingApp(String id) {
			this.id = id;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded, so queries reach it.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Answers every query with one row whose id column holds the given id, whatever the
			// uri or selection; inserts, updates and deletes change nothing.
			MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
			cursor.addRow(new Object[] {id});
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return "text/plain";
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
