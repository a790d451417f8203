/*
 * Runs the guide app end to end under Robolectric against one stub backend, which is started once
 * for the class and shared by every test. Each test starts the app through AppRun, reaches screens
 * by their texts, and waits for results by ticking the main looper's clock in small steps. Tests
 * record request counts from the stub before an action and compare them afterwards, and they
 * switch failing routes on and off in try/finally so that later tests find the stub working. Day
 * labels, the dates sent to the backend, broadcast ids and alarm times all come from
 * DateTime.now(), so the Berlin zone set here decides which day is "today". The helpers at the end
 * search view trees, let time pass, and build the strings the guide shows.
 */
package de.cyreno.android.common.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.json.ConfiguredObjectMapper;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.BroadcastTipps;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.ui.activities.EpgChannelDetailActivity_;
import de.cyreno.android.common.epg.ui.activities.EpgSettingsActivity_;
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_;
import de.cyreno.android.common.epg.ui.detail.sub_pages.EpgPersonsActivity_;
import de.cyreno.android.common.epg.ui.detail.sub_pages.EpgTriviaActivity_;
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_;
import de.cyreno.android.common.livetv.ui.livetv_player.LiveTvPlayerActivity_;
import de.cyreno.android.common.livetv.ui.views.BroadcastProgressView;
import de.cyreno.android.common.notification.push.PushReceiverActivity;
import de.cyreno.android.common.notification.ui.NotificationOverviewActivity_;
import de.cyreno.android.common.search.SearchResultActivity_;
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity_;
import de.cyreno.android.common.soccer.detail.SoccerGameDetailActivity_;
import de.cyreno.android.common.soccer.news.NewsDetailActivity_;
import de.cyreno.android.common.support.feedback.FeedbackActivity_;
import de.cyreno.android.common.user.ActingUser_;
import de.cyreno.android.common.user.ui.login.AuthActivity_;
import de.cyreno.android.common.user.ui.preferences.PreferencesActivity_;
import de.melvono.cyreno.epg.activities.TVPMainActivity_;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;

/**
 * The guide's jobs, each run from the launcher against the stub backend: deep links, the main
 * screen, fresh data in the foreground, the guide, a channel's day, broadcast pages, channel
 * choice, tips, search, reminders. The device stands in the stub's time zone, and its screen is
 * tall enough to lay out whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GuideJobsTest {
	/**
	 * The stub keeps its own request log for the whole class, so a test compares counts taken
	 * before and after an action instead of using absolute numbers.
	 */
	private static StubBackend backend;

	/**
	 * Runs once before any test. It sets the zone both as the system property and through
	 * TimeZone.setDefault, so code that reads either one sees Berlin.
	 */
	@BeforeClass
	public static void startBackend() {
		System.setProperty("user.timezone", "Europe/Berlin");
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		// The returned stub is the one that received() and setFailing() are called on later.
		backend = TestBackend.start();
	}

	@Before
	public void berlinTime() {
		// Joda-Time keeps its own default zone, apart from java.util's. Setting it before each
		// test makes DateTime.now() give Berlin dates; at 23:30 UTC, for example, Berlin is
		// already on the next day, so date(0) names that next day.
		DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
	}

	// Job 2

	@Test
	public void deepLinksAndANotificationTapOpenTheirTargetOverTheMainScreen() throws Exception {
		// The broadcast and the channel come from the stub through the app's own API client, so
		// the intent extras hold objects of the app's real model types.
		Context context = RuntimeEnvironment.getApplication();
		Broadcast broadcast = TestBackend.await(CFApi_.getInstance_(context).methods().getBroadcast(broadcastId("alpha", 1, 12)));
		Channel alpha = TestBackend.await(CFApi_.getInstance_(context).methods().getChannels()).get(0);

		// The detail page must load the broadcast and show its title, not merely open.
		await(assertLinkOpens(EpgDetailActivity_.class, link("epg_detail").putExtra("broadcast", broadcast).putExtra("channel", alpha)), "Der lange Weg");
		// The channel id extra must reach the player unchanged after going through the main
		// screen.
		assertEquals("alpha", assertLinkOpens(LiveTvPlayerActivity_.class, link("livestream").putExtra("selectedChannelId", "alpha"))
				.getIntent().getStringExtra("selectedChannelId"));
		// Models are read from JSON with the app's shared mapper, so only the listed fields are
		// filled.
		SoccerGame game = read("{\"id\": 77, \"competition\": \"bl1\"}", SoccerGame.class);
		// The parcelable that comes back out of the started screen's intent must compare equal to
		// the game that was put in.
		assertEquals(game, assertLinkOpens(SoccerGameDetailActivity_.class, link("soccergame").putExtra("soccerGame", game)
				.putExtra("soccerTeamA", read("{\"id\": \"12\", \"name\": \"Nordstadt\"}", SoccerCompetitionTeam.class))
				.putExtra("soccerTeamB", read("{\"id\": \"13\", \"name\": \"Südhafen\"}", SoccerCompetitionTeam.class)))
				.getIntent().getParcelableExtra("soccerGame"));
		SoccerCompetition competition = read("{\"id\": 1, \"competition_name\": \"Bundesliga\", \"color\": \"#d20515\", \"competition_type\": \"league\","
				+ " \"ranking_hint\": \"\", \"image_small_phone_white\": \"\", \"image_medium_phone_gray\": \"\", \"image_small_phone_gray\": \"\","
				+ " \"image_medium_phone_white\": \"\", \"image_large_phone_gray\": \"\", \"image_large_phone_white\": \"\"}", SoccerCompetition.class);
		assertEquals(competition, assertLinkOpens(CompetitionDetailActivity_.class, link("soccercompetition").putExtra("competition", competition))
				.getIntent().getParcelableExtra("competition"));
		NewsItem news = read("{\"id\": 5, \"title\": \"Derbysieg\"}", NewsItem.class);
		// Only the id is compared for the news item, not the whole object.
		assertEquals(5, ((NewsItem) assertLinkOpens(NewsDetailActivity_.class, link("soccer_news_detail").putExtra("newsItem", news))
				.getIntent().getParcelableExtra("newsItem")).getId());
		// This link has no extras, so only the class of the screen that lands on top is checked.
		assertLinkOpens(IapUpgradesActivity_.class, link("upgrades_overview"));
		// A link the app doesn't know only starts it.
		AppRun unknown = new AppRun(null);
		// launch returns the screen on top. For a host the app does not know, that screen is the
		// main screen itself.
		assertEquals(TVPMainActivity_.class, unknown.launch(link("nowhere")).getClass());

		// A push notification's tap goes through the trampoline, which starts the app with the target.
		Intent tap = PushReceiverActivity.Companion.createIntent(context,
				EpgDetailActivity_.intent(context).broadcast(broadcast).channel(alpha).get());
		// The trampoline's target must end up on top with the main screen directly beneath it,
		// exactly as for a deep link.
		Activity target = assertLinkOpens(EpgDetailActivity_.class, tap);
		await(target, "Der lange Weg");
	}

	/** A VIEW intent with the app's deep-link scheme, as another app or a web page sends it. */
	private static Intent link(String target) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("tvguide://" + target));
	}

	private static <T> T read(String json, Class<T> type) throws Exception {
		return ConfiguredObjectMapper.getInstance().readValue(json, type);
	}

	/**
	 * Each call starts its own AppRun. The intent's toString is used as the assertion message, so
	 * a failure names the link that broke.
	 */
	private static Activity assertLinkOpens(Class<? extends Activity> target, Intent intent) throws Exception {
		AppRun run = new AppRun(null);
		Activity top = run.launch(intent);
		// n is the number of screens the run recorded. Index n - 2 is the screen right under the
		// top one, so a link opened over the main screen gives a list ending in [main, target].
		int n = run.screens.size();
		assertEquals(intent.toString(), target, top.getClass());
		// The screen directly under the target must be the main screen.
		assertEquals(intent.toString(), TVPMainActivity_.class, run.screens.get(n - 2).getClass());
		return top;
	}

	// Job 3

	@Test
	public void theMainScreensDrawerTabsAndMenuLeadToTheirScreensAndPages() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The drawer is found by the drawer library's slider layout id. The local tap() then
		// searches only inside this view's tree.
		View drawer = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_slider_layout);

		// nextIntent() takes started intents off the application shadow's queue one at a time, so
		// each check reads the intent that its own tap started.
		assertDrawerOpens(drawer, "Log in", AuthActivity_.class);
		assertDrawerOpens(drawer, "Reminders", NotificationOverviewActivity_.class);
		assertDrawerOpens(drawer, "Settings", PreferencesActivity_.class);
		assertDrawerOpens(drawer, "Support", FeedbackActivity_.class);
		// The expected addresses come from the app's string resources, so the check follows
		// whatever those resources hold.
		assertDrawerLeaves(drawer, "FAQ", main.getString(R.string.link_target_support));
		assertDrawerLeaves(drawer, "Imprint", main.getString(R.string.link_target_imprint));
		assertDrawerLeaves(drawer, "Terms of use", main.getString(R.string.link_target_legal));
		assertDrawerLeaves(drawer, "Privacy", main.getString(R.string.link_target_privacy));
		// The store's pages open only where a store is installed.
		tap(drawer, "More apps");
		assertNull(nextIntent());
		installStore();
		// Once installStore() has registered a resolver, the same entry sends an implicit VIEW
		// intent.
		assertDrawerLeaves(drawer, "More apps", "market://search?q=pub:melvono");
		assertDrawerLeaves(drawer, "Rate this app", "market://details?id=de.melvono.cyreno.epg");

		// The tabs (Live TV's is the live TV area's).
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		// AppRun.tap works on a whole activity, unlike the local tap() on a view. Each tab's
		// content is awaited before its toolbar title is checked.
		AppRun.tap(main, "Tips");
		await(main, "Kino Plus");
		assertEquals("Tips", toolbar.getTitle().toString());
		AppRun.tap(main, "Fußball");
		await(main, "Schedule");
		// Upgrades and Live TV are tabs of the main screen. Their drawer entries start no activity
		// and only change the tab and the toolbar title.
		tap(drawer, "Upgrades"); // the entry of the Upgrades tab
		assertNull(nextIntent());
		assertEquals("Upgrades", toolbar.getTitle().toString());
		tap(drawer, "Live TV"); // the entry of the Live TV tab
		assertNull(nextIntent());
		assertEquals("Live TV", toolbar.getTitle().toString());
		AppRun.tap(main, "Guide");
		assertEquals("TV Guide", toolbar.getTitle().toString());
		await(main, "Now");
	}

	private static void assertDrawerOpens(View drawer, String entry, Class<? extends Activity> screen) {
		tap(drawer, entry);
		Intent started = nextIntent();
		assertNotNull(entry + " opens nothing", started);
		// Compares the started component's class name with the name of the expected screen class.
		assertEquals(entry, screen.getName(), started.getComponent().getClassName());
	}

	private static void assertDrawerLeaves(View drawer, String entry, String page) {
		tap(drawer, entry);
		Intent started = nextIntent();
		assertNotNull(entry + " opens nothing", started);
		// An outside page must be an implicit ACTION_VIEW intent with the URL as its data and no
		// component, so the system chooses what shows it.
		assertEquals(entry, Intent.ACTION_VIEW, started.getAction());
		assertEquals(entry, page, started.getDataString());
		assertNull(entry, started.getComponent());
	}

	/** A store app that shows market:// links, as the host's package manager knows it. */
	private static void installStore() {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.example.store";
		store.activityInfo.name = "com.example.store.Details";
		for (String uri : new String[] {"market://search?q=pub:melvono", "market://details?id=de.melvono.cyreno.epg"}) {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
		}
	}

	// Job 4

	@Test
	public void backInTheForegroundTheAppFetchesConfigAndUserDataAgainAndItsClocksTick() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The bar must belong to a broadcast that is running now. It is found before the app is
		// left, and its progress and the stub's config and session counts become the baseline.
		BroadcastProgressView running = runningProgress(main.getWindow().getDecorView());
		assertNotNull(running);
		int progress = running.getProgress(), configs = backend.received("GET 1.1/apps/configs").size(),
				sessions = backend.received("GET api/myCurrentSession").size();

		// Driving the activity controller through pause and stop, then restart and resume, plays
		// out a trip to the background and back.
		run.controller(main).pause().stop(); // the user leaves the app
		// Its bar as it stood before: the system clock that it reads can't be set forward here.
		running.setProgress(0);
		run.controller(main).restart().resume(); // and comes back
		// The wait ends when both the bar has caught up and a new session request has arrived. The
		// config count is only asserted afterwards.
		await(() -> running.getProgress() >= progress && backend.received("GET api/myCurrentSession").size() > sessions);

		assertTrue(running.getProgress() + " < " + progress, running.getProgress() >= progress); // time went on meanwhile
		assertTrue(backend.received("GET 1.1/apps/configs").size() > configs);
		assertTrue(backend.received("GET api/myCurrentSession").size() > sessions);
	}

	/** The progress bar of a broadcast that runs now. */
	private static BroadcastProgressView runningProgress(View view) {
		// A bar is taken when it is shown and its progress is not a whole multiple of 100. So 0
		// (not yet begun) and 100 are skipped, while 37 is accepted.
		if (view instanceof BroadcastProgressView && view.isShown() && ((ProgressBar) view).getProgress() % 100 > 0) {
			return (BroadcastProgressView) view;
		}
		// The search is depth-first with children in order. The instanceof test in the loop
		// condition makes a leaf view end the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			BroadcastProgressView found = runningProgress(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// Job 5

	@Test
	public void theGuideShowsThePickedDayAndTime() throws Exception {
		Activity main = new AppRun(null).launch();

		// Day labels come from day(), and "16" is the hour button. The toolbar title is awaited
		// first and then asserted, so a timeout reports the title that was actually shown.
		AppRun.tap(main, day(2));
		AppRun.tap(main, "16"); // the hour
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		await(() -> toolbar.getTitle().toString().endsWith(", 16:00"));
		assertTrue(toolbar.getTitle().toString(), toolbar.getTitle().toString().endsWith(", 16:00"));
		AppRun.tap(main, "20:15");
		await(main, "Fußball am Abend");
		// The guide must have asked the backend for the picked day, in the format that date()
		// builds.
		assertTrue(sentDates().contains(date(2)));
		AppRun.tap(main, "22:30");
		await(main, "Küstenwache Nord: Nebel");
		AppRun.tap(main, "Now");
		// "Now" brings the title back to today and the current minute, formatted HH:mm the same
		// way as the expected text.
		await(() -> texts(main).contains("Today, " + DateTime.now().toString("HH:mm")));
		assertTrue(texts(main).toString(), texts(main).contains("Today, " + DateTime.now().toString("HH:mm")));
	}

	@Test
	public void aFailedLoadOfTheChannelsShowsTryAgainWhichReloads() throws Exception {
		// A new process has fetched no channels yet (this one's earlier tests have).
		Field lastFetch = ChannelsLoader.class.getDeclaredField("lastApiFetch");
		// lastApiFetch is static, so set(null, null) writes the class's field. With it cleared,
		// the loader has to go to the backend, where the failing route answers.
		lastFetch.setAccessible(true);
		lastFetch.set(null, null);
		AppRun run = new AppRun(null);
		Activity main;
		// Failure is switched off in finally, so a timed-out await does not leave the shared stub
		// failing for later tests, and the retry below reaches a working route.
		backend.setFailing("GET 1/tv/channels", true);
		try {
			main = run.launch();
			await(main, "Try again");
		} finally {
			backend.setFailing("GET 1/tv/channels", false);
		}

		// With no channels loaded, the guide shows no time range.
		assertFalse(showsBroadcasts(main));

		AppRun.tap(main, "Try again");
		await(() -> showsBroadcasts(main));
		assertTrue(showsBroadcasts(main));
		// After a successful reload, the retry text must be gone.
		assertFalse(texts(main).contains("Try again"));
	}

	/** Whether the screen shows a broadcast's time, as "20:15 – 22:00". */
	private static boolean showsBroadcasts(Activity screen) {
		// The whole text must match: two-digit hour and minute, a spaced en dash, then the same
		// again. "9:05 – 10:00", with a one-digit hour, would not match.
		return texts(screen).stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d – \\d\\d:\\d\\d"));
	}

	// Job 6

	@Test
	public void aChannelsIconOpensItsDay() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();

		// findViewById returns the first channelIcon in the tree, which belongs to the top channel
		// row, and the test expects that to be Alpha TV's.
		main.findViewById(R.id.channelIcon).performClick();
		// run.next() gives the screen that the click started.
		Activity channelDay = run.next();

		assertEquals(EpgChannelDetailActivity_.class, channelDay.getClass());
		await(channelDay, "Alpha TV");
		for (String broadcast : new String[] {"Guten Morgen Live", "Kochduell", "Wetter kompakt", "Der lange Weg"}) {
			// Each title is awaited on its own, so a list that fills late does not fail the first
			// check.
			await(channelDay, broadcast);
		}
	}

	// Job 7

	@Test
	public void aBroadcastsPageShowsItsShowWithCastTriviaNextBroadcastsAndLinksSharesAndPlaysLive() throws Exception {
		AppRun run = new AppRun(null);
		// See openTomorrowsPrimeTimeOnAlpha: the page is reached from the launcher through the
		// guide.
		Activity detail = openTomorrowsPrimeTimeOnAlpha(run);

		for (String shown : new String[] {"USA, 2011", "105 minutes", "Alpha TV", "Zwei Brüder durchqueren das Land.",
				"Jonas Reiter", "as Paul", "Eva Brandt", "Gedreht in zwölf Wochen", "alpha.example.org"}) {
			// await compares whole shown texts through List.contains, so "as Paul", for example,
			// has to be a text of its own.
			await(detail, shown);
		}
		// The show carries no such link, so the page must not show the label at all.
		assertFalse(texts(detail).contains("IMDb")); // the show has no such link

		AppRun.tap(detail, "alpha.example.org"); // the channel's homepage
		Intent homepage = nextIntent();
		// Tapping the shown host sends an implicit VIEW intent whose data has the https scheme
		// added.
		assertEquals(Intent.ACTION_VIEW, homepage.getAction());
		assertEquals("https://alpha.example.org", homepage.getDataString());

		AppRun.tap(detail, "Full cast");
		Activity cast = run.next();
		assertEquals(EpgPersonsActivity_.class, cast.getClass());
		await(cast, "Ida Sommer");
		AppRun.tap(detail, "All participants");
		Activity participants = run.next();
		await(participants, "Ole Krause");
		// The participants screen must title itself "Participants" and must not show the "Cast"
		// heading that the cast screen uses.
		assertTrue(texts(participants).contains("Participants"));
		assertFalse(texts(participants).contains("Cast"));

		AppRun.tap(detail, "Mehr Wissenswertes");
		Activity trivia = run.next();
		assertEquals(EpgTriviaActivity_.class, trivia.getClass());
		await(trivia, "Ein Preis für die Musik");

		// The row is awaited before the tap, so the tap finds it.
		await(detail, "18:00 – 22:00");
		AppRun.tap(detail, "18:00 – 22:00"); // the show's next broadcast, on Kino Plus
		Activity next = run.next();
		assertEquals(EpgDetailActivity_.class, next.getClass());
		await(next, "Kino Plus");

		// clickMenuItem calls the activity's menu handler for the share item directly, without
		// going through a toolbar view.
		shadowOf(detail).clickMenuItem(R.id.menu_item_share);
		Intent chooser = nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The text intent is wrapped inside the chooser and is read back from EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The text joins the title, the day label from day(1), the time, the channel and a URL
		// ending in the stub's broadcast id, for example alpha_<tomorrow as yyyyMMdd>_12.
		assertEquals("Der lange Weg on " + day(1) + " at 20:15 on Alpha TV: https://tv.example.invalid/shows/5004/broadcasts/"
				+ broadcastId("alpha", 1, 12), share.getStringExtra(Intent.EXTRA_TEXT));

		AppRun.tap(detail, "Live TV");
		Activity player = run.next();
		assertEquals(LiveTvPlayerActivity_.class, player.getClass());
		// The player is started for the broadcast's channel, with the id "alpha".
		assertEquals("alpha", player.getIntent().getStringExtra("selectedChannelId"));
	}

	/** From the launcher, the guide of tomorrow's prime time, then Alpha TV's broadcast there. */
	private static Activity openTomorrowsPrimeTimeOnAlpha(AppRun run) throws Exception {
		Activity main = run.launch();
		// primeTime picks tomorrow at 20:15. The first "20:15 – 22:00" that the tap finds is taken
		// to be Alpha TV's.
		primeTime(main, 1);
		AppRun.tap(main, "20:15 – 22:00"); // Alpha TV's broadcast then
		Activity detail = run.next();
		assertEquals(EpgDetailActivity_.class, detail.getClass());
		await(detail, "Der lange Weg");
		return detail;
	}

	// Job 8

	@Test
	public void theChosenChannelsAreKeptOnTheDeviceAndSentForALoggedInUser() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// onBravo holds the title and the time range of what runs on bravo now. indexOfSubList
		// finds the two next to each other only while bravo's row is shown.
		List<String> onBravo = runningOn(main, "bravo");
		await(() -> Collections.indexOfSubList(texts(main), onBravo) >= 0);

		shadowOf(main).clickMenuItem(R.id.menu_item_settings);
		Activity settings = run.next();
		assertEquals(EpgSettingsActivity_.class, settings.getClass());
		await(settings, "Bravo Zwei");
		// This is the baseline count of settings posts. It must be unchanged at the end of the
		// test.
		int sent = backend.received("POST api/user_settings").size();
		AppRun.tap(settings, "Bravo Zwei"); // deselected: it goes below the chosen ones
		drag(settings, "Sport Live", "Kino Plus"); // Sport Live one up
		// subList(1, 5) takes texts 1 to 4, the four channel names in list order, after the
		// screen's first text.
		assertEquals(List.of("Alpha TV", "Sport Live", "Kino Plus", "Bravo Zwei"), texts(settings).subList(1, 5));
		run.back(settings);

		// Back on the main screen, the guide must drop bravo's row once the deselection takes
		// effect.
		await(() -> Collections.indexOfSubList(texts(main), onBravo) < 0);
		assertEquals(texts(main).toString(), -1, Collections.indexOfSubList(texts(main), onBravo));
		RecyclerView rows = main.findViewById(R.id.list);
		List<View> channels = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Only rows that contain a channel icon are collected, so rows without one are skipped
			// and channels.get(1) is the second channel row.
			if (rows.getChildAt(i).findViewById(R.id.channelIcon) != null) {
				channels.add(rows.getChildAt(i).findViewById(R.id.channelIcon));
			}
		}
		channels.get(1).performClick(); // the second row's channel
		await(run.next(), "Sport Live");
		assertEquals(sent, backend.received("POST api/user_settings").size());
	}

	/** The full title and the times of what runs on the channel now, as the guide shows them. */
	private static List<String> runningOn(Context context, String channel) throws Exception {
		// Finds the first broadcast on the channel's day that runs now and builds its two strings
		// the way the guide shows them.
		for (Broadcast broadcast : TestBackend.await(CFApi_.getInstance_(context).methods().getChannelDayBroadcasts(channel, date(0)))) {
			if (broadcast.runsDuringTime(DateTime.now())) {
				return List.of(broadcast.getFullTitle(), time(broadcast.getStarttime()) + " – " + time(broadcast.getEndtime()));
			}
		}
		// A gap in the stub's schedule fails the test here, with the channel named in the message.
		throw new AssertionError("nothing runs on " + channel);
	}

	private static String time(DateTime time) {
		// Converts to the default zone, Berlin, so the times match the guide's even if the stub
		// sends another offset.
		return time.withZone(DateTimeZone.getDefault()).toString("HH:mm");
	}

	/** Drags the row of the one channel by its handle above the row of the other, as a finger would. */
	private static void drag(Activity screen, String channel, String onto) throws Exception {
		RecyclerView list = screen.findViewById(R.id.list);
		View row = row(list, channel), target = row(list, onto);
		View handle = row.findViewById(R.id.dragHandle);
		// x is the handle's centre in the list's coordinates. A row at left 0 with its handle at
		// 300 and a width of 48, for example, gives x = 324.
		float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
		// Until its top passes the other's top; no further (past the list's edge it would scroll).
		float from = row.getTop() + handle.getTop() + handle.getHeight() / 2f, to = from - (row.getTop() - target.getTop()) - 2;
		// With the rows' tops at 400 and 250 and from = 430, to becomes 430 - 150 - 2 = 278. All
		// events share one downTime, and their event times step 16 ms apart.
		long start = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
		// Twenty moves, each covering a twentieth of the way, with 50 ms of looper time between
		// them so the list reacts to every step.
		for (int step = 1; step <= 20; step++) {
			list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20, 0));
			pass(50);
		}
		// The finger is lifted at the end point, then half a second passes so the drop and the
		// reorder can take effect.
		list.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, to, 0));
		pass(500);
	}

	private static View row(RecyclerView list, String text) {
		// Only children that are laid out are searched. The tall screen set in @Config keeps the
		// whole list on screen.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppRun.texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " has no row");
	}

	@Test
	public void aLoggedInUsersChannelChoiceIsSentToTheirAccount() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TestBackend.start(context);
		// Logs in through the app's acting user against the stub before the launch, so the change
		// in channel choice is made for a logged-in account.
		TestBackend.await(ActingUser_.getInstance_(context).login("anna@example.org", "anna-pass"));
		AppRun run = new AppRun(null);
		Activity main = run.launch();

		shadowOf(main).clickMenuItem(R.id.menu_item_settings);
		Activity settings = run.next();
		await(settings, "Sport Live");
		AppRun.tap(settings, "Sport Live");
		run.back(settings);
		// Waits until the stub has recorded at least one settings post.
		await(() -> !backend.received("POST api/user_settings").isEmpty());

		// received() gives each request's parameters as a map. The "settings" value must contain
		// the channel's id "sport".
		String sent = backend.received("POST api/user_settings").get(0).get("settings");
		assertTrue(sent, sent.contains("sport"));
	}

	// Job 9

	@Test
	public void theTipsTabShowsTheDaysHeroTipsAndTopTenAndOpensTheirPages() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();

		AppRun.tap(main, "Tips");
		await(main, "Fußball am Abend"); // a tip of the day, on Sport Live
		List<String> tips = texts(main);
		// containsAll checks that the tips show these channel names and this title, in any order.
		assertTrue(tips.toString(), tips.containsAll(List.of("Alpha TV", "Der lange Weg", "Kino Plus", "Sport Live")));
		AppRun.tap(main, "Fußball am Abend");
		Activity tip = run.next();
		assertEquals(EpgDetailActivity_.class, tip.getClass());
		await(tip, "Sport Live");
		await(tip, "D"); // its show's year is a range ("2016-2018"): the country alone is shown

		AppRun.tap(main, "Top 10");
		await(main, "10");
		// Each rank shows the show that the backend ranks there (each card: channel, rank, title).
		List<BroadcastTipps.Wrapper> ranked = TestBackend.await(CFApi_.getInstance_(main).methods().getEpgTop10());
		// The backend's own ranking is compared with what the tab shows.
		List<String> shown = texts(main);
		// Walks ranks 1, 2, 3 and on while that rank's number is shown. The text right after a
		// number must be that rank's title; if "3" is at index 20, index 21 must be
		// ranked.get(2)'s title.
		for (int rank = 1; shown.contains(String.valueOf(rank)); rank++) {
			String title = ranked.get(rank - 1).getBroadcast().getFullTitle();
			assertEquals(shown.toString(), title, shown.get(shown.indexOf(String.valueOf(rank)) + 1));
		}
		// Tapping the shown "1" must open that broadcast's detail page.
		AppRun.tap(main, "1");
		Activity first = run.next();
		assertEquals(EpgDetailActivity_.class, first.getClass());
	}

	// Job 10

	@Test
	public void searchFindsLiveBroadcastsChannelsShowsAndBroadcastsAndOpensThem() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The show of what runs on Alpha TV now: its broadcasts there bear the show's title.
		Context context = main.getApplicationContext();
		// The loop keeps the last broadcast of the day that runs now.
		Broadcast running = null;
		for (Broadcast broadcast : TestBackend.await(CFApi_.getInstance_(context).methods().getChannelDayBroadcasts("alpha", date(0)))) {
			running = broadcast.runsDuringTime(DateTime.now()) ? broadcast : running;
		}
		Show shown = TestBackend.await(CFApi_.getInstance_(context).methods().getShow(running.getShowId()));
		String show = shown.getTitle();

		main.findViewById(R.id.menu_search).performClick();
		// Two spaces count as an empty query. After half a second, no screen may have been
		// started.
		type(main.findViewById(R.id.searchView), "  ");
		pass(500);
		assertNull(nextIntent()); // an empty query isn't submitted

		// type() submits the query with the keyboard's search action, which starts the results
		// screen.
		type(main.findViewById(R.id.searchView), "Kino");
		Activity results = run.next();
		assertEquals(SearchResultActivity_.class, results.getClass());
		await(results, "Kino Plus");
		assertTrue(texts(results).containsAll(List.of("Channels", "Shows", "Nachtkino", "Broadcasts")));
		// tapIn only looks at rows under the "Channels" header, so a broadcast titled with "Kino"
		// elsewhere is not tapped.
		tapIn(results, "Channels", "Kino Plus");
		assertEquals(EpgChannelDetailActivity_.class, run.next().getClass());

		type(results.findViewById(R.id.searchView), show); // searched again on the results screen
		// The list's rows once laid out (the new search cleared it): the field shows the title at once, and Kino's rows may too.
		RecyclerView list = results.findViewById(R.id.list);
		// The wait ends only when the adapter has no updates left to lay out and the running
		// broadcast's title is shown in the list.
		String live = running.getFullTitle();
		await(() -> !list.hasPendingAdapterUpdates() && AppRun.texts(list).contains(live));
		tapIn(results, "Live now", "Alpha TV"); // another channel may run the show now as well
		Activity player = run.next();
		assertEquals(LiveTvPlayerActivity_.class, player.getClass());
		assertEquals("alpha", player.getIntent().getStringExtra("selectedChannelId"));
		tapIn(results, "Shows", show);
		Activity showPage = run.next();
		assertEquals(EpgDetailActivity_.class, showPage.getClass());
		// The show page's line is the country and the year alone, without a duration.
		await(showPage, shown.getCountry() + ", " + shown.getYear()); // a show has no duration to show
		assertFalse(texts(showPage).toString(), texts(showPage).contains("0 minutes"));
		tapIn(results, "Broadcasts", show);
		assertEquals(EpgDetailActivity_.class, run.next().getClass());

		type(results.findViewById(R.id.searchView), "Quizabend");
		// A query with no hits shows the empty-result text in the list.
		await(results, "Nothing found.");
	}

	/** Taps the first result showing the text in the section under the header. */
	private static void tapIn(Activity results, String header, String text) {
		RecyclerView list = results.findViewById(R.id.list);
		// A row with exactly one text that is a section name starts a section, and inSection
		// records whether it is the wanted header. The check that the text differs from the
		// searched one keeps a result row such as "Shows" from being read as a header.
		boolean inSection = false;
		for (int i = 0; i < list.getChildCount(); i++) {
			List<String> shown = AppRun.texts(list.getChildAt(i));
			if (shown.size() == 1 && !shown.get(0).equals(text) && List.of("Live now", "Channels", "Shows", "Broadcasts").contains(shown.get(0))) {
				inSection = shown.get(0).equals(header);
			} else if (inSection && shown.stream().anyMatch(t -> t.contains(text))) {
				list.getChildAt(i).performClick();
				// Idling the main looper after the click lets the start of the next screen be
				// recorded for run.next().
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError(text + " is not found under " + header + ": " + texts(results));
	}

	private static void type(View searchView, String query) {
		EditText field = field(searchView);
		// setText fills the field, and onEditorAction with IME_ACTION_SEARCH acts like the
		// keyboard's search key.
		field.setText(query);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private static EditText field(View view) {
		// Returns the first EditText found depth-first in the search view, or null if it holds
		// none.
		if (view instanceof EditText) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = field(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// Jobs 11 to 13

	@Test
	public void aReminderFromTheBellPostsItsNotificationWithTheKeptSettingsAndItsTapOpensTheBroadcast() throws Exception {
		// The permission is granted up front so the app may post the reminder's notification.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		AppRun run = new AppRun(null);
		Activity detail = openTomorrowsPrimeTimeOnAlpha(run);
		tapBell(detail, true);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) detail.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertNotNull(alarm);
		// The expected time is 20:15 minus five minutes on tomorrow's date. withTime keeps the
		// default zone, Berlin, that DateTime.now() uses.
		assertEquals(DateTime.now().plusDays(1).withTime(20, 10, 0, 0).getMillis(), alarm.getTriggerAtMs()); // five minutes before

		// Notifications without vibration, in the settings: the choice is kept.
		Activity main = run.back(detail);
		tap(main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_slider_layout), "Settings");
		Activity settings = run.next();
		AppRun.tap(settings, "Notifications");
		await(settings, "Vibration");
		AppRun.tap(settings, "Vibration");
		run.back(settings);
		// A default of true means a missing preference would read as vibration on, so reading
		// false proves the choice was stored.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(main.getString(R.string.prefNotificationVibration), true));

		// operation is the alarm's PendingIntent, and send() fires it the way the system would.
		alarm.operation.send(); // the alarm goes off
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Der lange Weg", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Der lange Weg starts at 20:15", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		notification.contentIntent.send(); // the user taps it
		Activity opened = run.follow(run.next());
		assertEquals(EpgDetailActivity_.class, opened.getClass());
		// The opened page must sit over the main screen, just as with the deep links.
		assertEquals(TVPMainActivity_.class, run.screens.get(run.screens.size() - 2).getClass());
		await(opened, "Zwei Brüder durchqueren das Land.");

		// The alarm goes off while the show can't be loaded: no notification, and the app goes on.
		List<Throwable> crashes = new ArrayList<>();
		// Errors thrown on the main thread are collected instead of ending the run, so the
		// assertion below can report them.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
			if (thread == Looper.getMainLooper().getThread()) crashes.add(error);
		});
		backend.setFailing("GET 1/tv/shows", true);
		try {
			alarm.operation.send();
			// Idles until a main-thread error arrives or the reminder code logs under its tag,
			// with 400 as the limit passed to idleUntil.
			TestBackend.idleUntil(() -> !crashes.isEmpty() || !ShadowLog.getLogsForTag("BroadcastReminder").isEmpty(), 400);
		} finally {
			backend.setFailing("GET 1/tv/shows", false);
		}
		// An empty list prints as "[]", so any error caught above fails the test with its text
		// shown.
		assertEquals("[]", crashes.toString());
		// The only notification must still be the first one.
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void theRemindersOverviewListsAndRemovesAReminderAndPastBroadcastsHaveNoBell() throws Exception {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		AppRun run = new AppRun(null);
		Activity detail = openTomorrowsPrimeTimeOnAlpha(run);
		AlarmManager alarms = (AlarmManager) detail.getSystemService(Context.ALARM_SERVICE);
		// The bell goes on, then off, then on again. After the off tap a toast confirms it and no
		// alarm remains scheduled.
		tapBell(detail, true);
		tapBell(detail, false); // and off again
		assertEquals("Reminder removed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		tapBell(detail, true);

		Activity main = run.back(detail);
		tap(main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_slider_layout), "Reminders");
		Activity overview = run.next();
		assertEquals(NotificationOverviewActivity_.class, overview.getClass());
		await(overview, "Der lange Weg");
		// findViewById takes the first remove button, the one on the only reminder.
		overview.findViewById(R.id.btnRemove).performClick();
		await(() -> !texts(overview).contains("Der lange Weg"));
		assertFalse(texts(overview).contains("Der lange Weg"));
		// Removing the reminder from the overview must also cancel its alarm.
		assertNull(shadowOf(alarms).getNextScheduledAlarm());

		// Yesterday's broadcast can't be reminded of.
		main = run.back(overview);
		// Yesterday's prime time shows the same times, so the same row text opens yesterday's
		// broadcast.
		primeTime(main, -1);
		AppRun.tap(main, "20:15 – 22:00");
		Activity past = run.next();
		await(past, "Zwei Brüder durchqueren das Land.");
		// For a past broadcast the reminder item's view must be absent from the toolbar.
		await(() -> past.findViewById(R.id.menu_item_reminder) == null);
		assertNull(past.findViewById(R.id.menu_item_reminder));
	}

	/** Taps the bell and waits until it shows the reminder on (or off). */
	private static void tapBell(Activity detail, boolean on) throws Exception {
		// Waits until the bell is shown and enabled before tapping it.
		await(() -> bell(detail) != null && bell(detail).isEnabled());
		detail.findViewById(R.id.menu_item_reminder).performClick();
		// The expected colour is read from the on or off icon drawable and then awaited, so the
		// tap counts only once the state is applied.
		int shown = color(ContextCompat.getDrawable(detail, on ? R.drawable.icon_reminder : R.drawable.icon_reminder_off));
		await(() -> bell(detail).isEnabled() && color(bell(detail).getIcon()) == shown);
		assertEquals(shown, color(bell(detail).getIcon()));
	}

	/** The colour of a plain shape. */
	private static int color(Drawable shape) {
		// Works only for GradientDrawable shapes; it returns their ColorStateList's default
		// colour.
		return ((GradientDrawable) shape).getColor().getDefaultColor();
	}

	private static MenuItem bell(Activity detail) {
		View bell = detail.findViewById(R.id.menu_item_reminder);
		// The menu item is reached through its ActionMenuItemView, and the result is null when the
		// item has no view in the toolbar.
		return bell == null ? null : ((ActionMenuItemView) bell).getItemData();
	}

	// helpers


	private static List<String> texts(Activity activity) {
		// Collects the texts of the whole window, dialogs excluded.
		return AppRun.texts(activity.getWindow().getDecorView());
	}

	/** Lets the app work until the screen shows the text. */
	private static void await(Activity activity, String text) throws Exception {
		await(() -> texts(activity).contains(text));
		// The failure message lists everything shown, so a timeout shows what was on screen
		// instead of the text.
		assertTrue(text + " is not shown: " + texts(activity), texts(activity).contains(text));
	}

	/**
	 * Lets the app work, its clock going on as a device's would (its animations and delayed tasks
	 * run), until the condition holds or twenty seconds have passed.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		// The deadline is 20 s of real time measured with nanoTime, while each round advances the
		// looper by 50 ms. A timeout returns quietly, and the callers assert afterwards.
		for (long end = System.nanoTime() + Duration.ofSeconds(20).toNanos(); !done.call() && System.nanoTime() < end; ) {
			pass(50);
		}
	}

	/** Lets some time pass on the app's clock (and a little on the backend's). */
	private static void pass(long millis) throws Exception {
		// Steps of 50 ms of looper time, each followed by 10 ms of real sleep for work on other
		// threads. Values that are not multiples of 50 round up: pass(120) idles for 150 ms.
		for (long passed = 0; passed < millis; passed += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/** Taps the view with the text in the view tree. */
	private static void tap(View root, String text) {
		View view = find(root, text);
		assertNotNull("\"" + text + "\" is not shown: " + AppRun.texts(root), view);
		// Climbs to the nearest clickable ancestor, since the matched text view may not take
		// clicks. If none is found, the highest view reached is clicked.
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		// Idling runs what the click posted to the main looper before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View view, String text) {
		// The text must equal the view's text exactly; a text that only contains it is not found.
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Intent nextIntent() {
		// Returns the oldest started intent not yet taken, or null when there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The label of a day in the guide's day picker, e.g. "15.12.". */
	private static String day(int daysFromToday) {
		// daysFromToday may be negative; -1 gives yesterday's label.
		return DateTime.now().plusDays(daysFromToday).toString("dd.MM.");
	}

	/** A day as the guide sends it to the backend. */
	private static String date(int daysFromToday) {
		// No zero padding is used: month 3, day 5 gives "…-3-5".
		return DateTime.now().plusDays(daysFromToday).toString("yyyy-M-d");
	}

	/** The stub's id of a channel's broadcast in the slot of its day's schedule. */
	private static String broadcastId(String channel, int daysFromToday, int slot) {
		// The date here is zero-padded as yyyyMMdd and joined with underscores: channel, date and
		// slot.
		return channel + "_" + DateTime.now().plusDays(daysFromToday).toString("yyyyMMdd") + "_" + slot;
	}

	/** Picks the day and its prime time in the guide, and lets the guide take in what it loads for them (the day before shows the same times). */
	private static void primeTime(Activity main, int daysFromToday) throws Exception {
		// Counts earlier requests for that day, so the wait needs a new one even when the day was
		// fetched before. The second made-up pass lets the answer be laid out.
		long asked = sentDates().stream().filter(date(daysFromToday)::equals).count();
		AppRun.tap(main, day(daysFromToday));
		AppRun.tap(main, "20:15");
		await(() -> sentDates().stream().filter(date(daysFromToday)::equals).count() > asked);
		pass(1000);
		await(main, "20:15 – 22:00");
	}

	/** The days the guide asked the backend for. */
	private static List<String> sentDates() {
		List<String> dates = new ArrayList<>();
		// Each recorded broadcast-list request holds its "date" parameter in its map, and these
		// are gathered in the order they were received.
		for (Map<String, String> call : backend.received("GET api/epg_broadcasts_v2")) {
			dates.add(call.get("date"));
		}
		return dates;
	}
}
