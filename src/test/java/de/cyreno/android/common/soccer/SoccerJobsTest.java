/*
 * Runs the soccer screens from the launcher against the stub's soccer data, checking their texts,
 * the screens they open and the calls the backend received. Screens fill in as their loads come
 * back, so each check first waits through idleUntil for a text that only the finished screen
 * shows. Backend call lists are reached through TestBackend.start() and can hold earlier tests'
 * calls, so most checks look at the last call or at any call that matches. The helpers read texts,
 * find radio buttons, read the fans bar's weights and read toolbar icons by resource id.
 */
package de.cyreno.android.common.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity_;
import de.cyreno.android.common.soccer.detail.SoccerGameDetailActivity_;
import de.cyreno.android.common.soccer.myteam.SoccerMyTeamSelectionStandaloneActivity_;
import de.cyreno.android.common.soccer.news.NewsDetailActivity_;
import de.cyreno.android.common.soccer.news.NewsVideoActivity_;
import de.cyreno.android.common.soccer.schedule.SoccerTeamScheduleActivity_;
import de.cyreno.android.common.soccer.team.SoccerTeamDetailActivity_;
import de.cyreno.android.common.user.ActingUser_;
import de.cyreno.android.common.user.ui.login.AuthActivity_;
import de.tv.android.push.GooglePushService;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;

/**
 * The soccer jobs, each run from the launcher against the stub backend's soccer data: a league
 * (Nordliga) whose second gameday is on now, with one game live on Sport Live, and a cup with
 * groups (Landespokal). The screen is tall, so that the lists show all their items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class SoccerJobsTest {
	@BeforeClass
	public static void startBackend() {
		// Runs before Robolectric creates the app, whose first requests need the backend.
		TestBackend.start();
	}

	@Test
	public void theSoccerTabShowsTheGamesByDayWithTheirChannelsAndAGameOpensItsPage() throws Exception {
		AppRun run = new AppRun(null);
		// schedule() launches the app and opens the soccer tab, waiting until it has loaded.
		Activity main = schedule(run);

		List<String> texts = texts(main);
		// The schedule groups games by day and competition with gameday, score and channel, and a
		// live game shows "Now on" its channel.
		assertTrue(texts.toString(), texts.containsAll(List.of("Today", "Nordliga", "2. Spieltag", "Landespokal", "Gruppenphase, 2. Spieltag",
				"Now on Sport Live", "SV Bergstadt", "1:1", "Eintracht Seeburg", "FC Nordhafen", "2:1")));
		// A game yet to start shows its kick-off as two-digit hours and minutes with its channel.
		assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d on Alpha TV")));
		for (String competition : List.of("1", "2")) {
			// Games are asked for per competition id and month, the month sent as a four-digit
			// year, a dash and a two-digit month.
			assertTrue(TestBackend.start().received("GET 1.2/soccer/games").stream()
					.anyMatch(call -> competition.equals(call.get("competition_id")) && call.getOrDefault("month", "").matches("\\d{4}-\\d\\d")));
		}

		AppRun.tap(main, "Now on Sport Live");
		Activity game = run.next();
		assertEquals(SoccerGameDetailActivity_.class, game.getClass());
		// The page's first three texts are home team, score and away team.
		assertTrue(texts(game).toString(), texts(game).subList(0, 3).equals(List.of("SV Bergstadt", "1:1", "Eintracht Seeburg")));
	}

	@Test
	public void aFailedLoadOfTheCompetitionsAndGamesOffersToTryAgain() throws Exception {
		StubBackend backend = TestBackend.start();
		backend.setFailing("GET 1/soccer/competitions", true);
		// Both loads fail, so the tab shows the error and a retry button.
		backend.setFailing("GET 1.2/soccer/games", true);
		try {
			AppRun run = new AppRun(null);
			Activity main = schedule(run);
			assertTrue(texts(main).toString(), texts(main).containsAll(List.of("An unknown server error occurred.", "Try again")));

			backend.setFailing("GET 1/soccer/competitions", false);
			backend.setFailing("GET 1.2/soccer/games", false);
			AppRun.tap(main, "Try again");
			// Try again reloads both once the routes answer, so the live game appears.
			TestBackend.idleUntil(() -> texts(main).contains("Now on Sport Live"), 200);
			assertTrue(texts(main).toString(), texts(main).contains("Now on Sport Live"));
		} finally {
			// Reset also on a failed assertion, so later tests on the shared backend load
			// normally.
			backend.setFailing("GET 1/soccer/competitions", false);
			backend.setFailing("GET 1.2/soccer/games", false);
		}
	}

	@Test
	public void aGameShowsItsEventsLineupsTableTvLinkTickersAndShares() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(schedule(run), "Now on Sport Live");
		Activity game = run.next();
		// The check-in card is waited for as a sign that the game page has loaded.
		TestBackend.idleUntil(() -> texts(game).contains("Who are you supporting?"), 200);

		List<String> overview = texts(game);
		assertEquals("Nordliga", ((androidx.appcompat.app.AppCompatActivity) game).getSupportActionBar().getTitle());
		// The action bar names the competition and the gameday.
		assertEquals("2. Spieltag", ((androidx.appcompat.app.AppCompatActivity) game).getSupportActionBar().getSubtitle());
		assertTrue(overview.toString(), overview.containsAll(List.of("Sport Live", "Show table", "8'", "Berger 9", "21'", "Seemann 11",
				"Goalkeeper", "Bergarena", "Who are you supporting?", "Bergstadt will nachlegen")));
		assertTrue("the goal of the 67th minute is still to come: " + overview, !overview.contains("67'"));
		// The page's ad placement is one that the backend has ad tags for.
		assertTrue(TestBackend.start().received("GET api/ads/tags").stream().anyMatch(call -> "game_detail".equals(call.get("placement_id"))));

		AppRun.tap(game, "Live ticker");
		// Tabs load their tickers on opening, so each tab's text is waited for before the check.
		TestBackend.idleUntil(() -> texts(game).contains("Der Ausgleich! Seemann 11 köpft ein."), 200);
		assertTrue(texts(game).toString(), texts(game).contains("Tor für Bergstadt! Berger 9 trifft flach ins linke Eck."));
		AppRun.tap(game, "Conference");
		TestBackend.idleUntil(() -> texts(game).contains("Bergarena: Ausgleich für Seeburg."), 200);
		assertTrue(texts(game).toString(), texts(game).contains("Bergarena: Ausgleich für Seeburg."));
		// The conference ticker is asked for with this game's id.
		assertEquals("9003", last(TestBackend.start().received("GET 1/soccer/conferencetickershows")).get("game_id"));

		AppRun.tap(game, "Comments");
		// Comments is the fifth page of the pager, index 4.
		assertEquals("the comments tab is shown", 4, ((androidx.viewpager.widget.ViewPager) game.findViewById(R.id.viewPager)).getCurrentItem());

		// Beside the cast button, the toolbar keeps "Share" in its overflow menu.
		((androidx.appcompat.widget.Toolbar) game.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_share, 0);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		// The chooser wraps the share intent, whose EXTRA_TEXT carries the teams and the link.
		assertEquals("SV Bergstadt vs. Eintracht Seeburg – follow the game: https://tv.example.invalid/soccer",
				chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aGuestIsSentToTheLoginAndAUsersCheckInIsSentAndCounted() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(schedule(run), "Now on Sport Live");
		Activity game = run.next();
		TestBackend.idleUntil(() -> texts(game).contains("Who are you supporting?"), 200);

		touch(radioButton(game.getWindow().getDecorView(), "SV Bergstadt"));
		// As a guest, choosing a team asks for a login instead of sending a check-in.
		assertTrue(texts(game).toString(), texts(game).containsAll(List.of("Log in to check in.", "Log in")));
		AppRun.tap(game, "Log in");
		assertEquals(AuthActivity_.class, run.next().getClass());
		// No check-in was sent for the guest.
		assertTrue(TestBackend.start().received("GET api/soccer/checkin").isEmpty());

		// Logs in directly through the acting user, leaving the auth screen unused.
		TestBackend.await(ActingUser_.getInstance_(game).login("anna@example.org", "anna-pass"));
		touch(radioButton(game.getWindow().getDecorView(), "Eintracht Seeburg"));
		TestBackend.idleUntil(() -> texts(game).contains("You support Eintracht Seeburg."), 200);
		assertEquals("g9003", last(TestBackend.start().received("GET api/soccer/checkin")).get("id"));
		// The check-in names the game and carries the vote value the stub expects for Seeburg.
		assertEquals("113", last(TestBackend.start().received("GET api/soccer/checkin")).get("soccer_vote"));
		// The fans bar: 3 for Bergstadt and 1 for Seeburg before, 3 and 2 with this check-in.
		RecyclerView list = game.findViewById(R.id.list);
		TestBackend.idleUntil(() -> {
			// The fans bar is the list's last item and its views exist only while bound, so the
			// list is scrolled to the end before each read.
			list.scrollToPosition(list.getAdapter().getItemCount() - 1);
			return weight(game, R.id.teamBFans) == 40f;
		}, 200);
		// Weights are percentages: 3 of 5 fans gives 60, and 2 of 5 gives 40.
		assertEquals(60f, weight(game, R.id.teamAFans), 0f);
		assertEquals(40f, weight(game, R.id.teamBFans), 0f);

		// A changed vote moves: 4 for Bergstadt and 1 for Seeburg.
		touch(radioButton(game.getWindow().getDecorView(), "SV Bergstadt"));
		TestBackend.idleUntil(() -> {
			list.scrollToPosition(list.getAdapter().getItemCount() - 1);
			return weight(game, R.id.teamAFans) != 60f;
		}, 200);
		// 4 of 5 gives 80, and 1 of 5 gives 20.
		assertEquals(80f, weight(game, R.id.teamAFans), 0f);
		assertEquals(20f, weight(game, R.id.teamBFans), 0f);
	}

	@Test
	public void theBellsSubscribeTheGameAndTheTeamUnsettingATeamAsksFirstAndTheTeamAlertsAddTeams() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = schedule(run);
		// FCM's part: it hands the app the device's token.
		String token = FirebaseMessaging.getInstance().getToken().getResult();
		// The token is handed to the push service by hand, as FCM would on a new token, so the app
		// registers the device.
		Robolectric.buildService(GooglePushService.class).create().get().onNewToken(token);
		AppRun.tap(main, "Now on Sport Live");
		Activity game = run.next();
		TestBackend.idleUntil(() -> game.findViewById(R.id.menu_item_push) != null, 200);
		// the device's alerts are loaded
		StubBackend backend = TestBackend.start();
		// The device is registered with a PUT carrying the token, and the device id it sends is
		// then used to load its subscriptions.
		TestBackend.idleUntil(() -> backend.received("PUT api/notifications/push/v2/devices").stream().anyMatch(call -> token.equals(call.get("token"))), 200);
		// findFirst takes the earliest registration with this token.
		String device = backend.received("PUT api/notifications/push/v2/devices").stream().filter(call -> token.equals(call.get("token"))).findFirst().get().get("device_id");
		TestBackend.idleUntil(() -> backend.received("GET api/notifications/push/v2/subscriptions").stream().anyMatch(call -> device.equals(call.get("device_id"))), 200);

		// The bell toggles a subscription for the game: a POST with target type football_game and
		// the game's id, then a DELETE when pressed again.
		game.findViewById(R.id.menu_item_push).performClick();
		TestBackend.idleUntil(() -> "You will be alerted about this game.".equals(ShadowToast.getTextOfLatestToast()), 200);
		assertEquals("You will be alerted about this game.", ShadowToast.getTextOfLatestToast());
		Map<String, String> subscription = last(TestBackend.start().received("POST api/notifications/push/v2/subscriptions"));
		assertEquals(List.of("football_game", "9003"), List.of(subscription.get("target_type"), subscription.get("target_id")));
		assertEquals(device, subscription.get("device_id"));
		// The bell's icon turns to the enabled drawable once the subscription is saved.
		TestBackend.idleUntil(() -> icon(game, R.id.menu_item_push) == R.drawable.ic_soccer_push_enabled, 200);
		assertEquals(R.drawable.ic_soccer_push_enabled, icon(game, R.id.menu_item_push));
		game.findViewById(R.id.menu_item_push).performClick();
		TestBackend.idleUntil(() -> "Alerts for this game are off.".equals(ShadowToast.getTextOfLatestToast()), 200);
		assertEquals("Alerts for this game are off.", ShadowToast.getTextOfLatestToast());
		// The DELETE goes out for the same device.
		assertEquals(device, last(TestBackend.start().received("DELETE api/notifications/push/v2/subscriptions")).get("device_id"));

		AppRun.tap(game, "SV Bergstadt");
		Activity team = run.next();
		TestBackend.idleUntil(() -> team.findViewById(R.id.menu_item_push) != null, 200);
		team.findViewById(R.id.menu_item_push).performClick();
		TestBackend.idleUntil(() -> "You will be alerted about games of SV Bergstadt.".equals(ShadowToast.getTextOfLatestToast()), 200);
		assertEquals("You will be alerted about games of SV Bergstadt.", ShadowToast.getTextOfLatestToast());
		subscription = last(TestBackend.start().received("POST api/notifications/push/v2/subscriptions"));
		// The team's bell subscribes the team, here id 12.
		assertEquals(List.of("football_team", "12"), List.of(subscription.get("target_type"), subscription.get("target_id")));

		// The game's bell now stands for the team's alert: switching it off asks first.
		TestBackend.idleUntil(() -> texts(team).contains("Eintracht Seeburg"), 200); // the next games' card comes last
		AppRun.tap(team, "Eintracht Seeburg");
		Activity sameGame = run.next();
		// With the team alert on, the game's bell shows as enabled although the game itself was
		// unsubscribed.
		TestBackend.idleUntil(() -> sameGame.findViewById(R.id.menu_item_push) != null && icon(sameGame, R.id.menu_item_push) == R.drawable.ic_soccer_push_enabled, 200);
		sameGame.findViewById(R.id.menu_item_push).performClick();
		assertTrue(texts(ShadowDialog.getLatestDialog()).contains("You get alerts for all games of SV Bergstadt. Switch them off in the team alerts."));
		android.widget.Button open = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
		// The dialog's positive button leads to the team alerts rather than switching anything
		// off.
		assertEquals("Team alerts", open.getText().toString());
		open.performClick();
		Activity alerts = run.next();
		// The alerts screen lists the subscribed team.
		TestBackend.idleUntil(() -> texts(alerts).contains("SV Bergstadt"), 200);
		assertTrue(texts(alerts).toString(), texts(alerts).contains("SV Bergstadt"));

		// The add action of the team alerts opens the team picker, grouped by competition.
		alerts.findViewById(R.id.menu_item_soccer_add_reminders).performClick();
		Activity teams = run.next();
		TestBackend.idleUntil(() -> texts(teams).contains("Rot-Weiß Heide"), 200);
		assertTrue(texts(teams).toString(), texts(teams).containsAll(List.of("Nordliga", "Landespokal", "FC Nordhafen")));
		AppRun.tap(teams, "Rot-Weiß Heide");
		// Tapping a team subscribes it at once, so the last POST then names team 16.
		TestBackend.idleUntil(() -> "16".equals(last(TestBackend.start().received("POST api/notifications/push/v2/subscriptions")).get("target_id")), 200);
		assertEquals("football_team", last(TestBackend.start().received("POST api/notifications/push/v2/subscriptions")).get("target_type"));
	}

	@Test
	public void aCompetitionShowsTheTabsOfItsType() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = schedule(run);

		AppRun.tap(main, "2. Spieltag");
		Activity league = run.next();
		assertEquals(CompetitionDetailActivity_.class, league.getClass());
		// place, team, games, goal difference, points: Nordhafen won 2:1 on the first gameday
		List<String> leader = List.of("1", "FC Nordhafen", "1", "1", "3");
		// indexOfSubList requires the five cells as consecutive texts of the screen, that is, one
		// row in that order.
		TestBackend.idleUntil(() -> java.util.Collections.indexOfSubList(texts(league), leader) >= 0 && texts(league).contains("2. Spieltag"), 200);
		List<String> texts = texts(league);
		assertTrue(texts.toString(), texts.containsAll(List.of("Nordliga", "Table", "Gamedays", "News", "1. Spieltag", "2. Spieltag")));
		assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, leader) >= 0);
		AppRun.tap(league, "TuS Waldau");
		// A team row of the table opens that team's page; the test then goes on tapping in the
		// league screen.
		assertEquals(SoccerTeamDetailActivity_.class, run.next().getClass());
		AppRun.tap(league, "Gamedays");
		// The Gamedays tab lists the live game, which opens its page.
		AppRun.tap(league, "Now on Sport Live");

		assertEquals(SoccerGameDetailActivity_.class, run.next().getClass());

		AppRun.tap(main, "Gruppenphase, 2. Spieltag");
		Activity cup = run.next();
		// The cup's groups tab is read once its data has loaded, with the group names and teams.
		TestBackend.idleUntil(() -> texts(cup).containsAll(List.of("Group B", "Union Flusstal")), 200);
		texts = texts(cup);
		assertTrue(texts.toString(), texts.containsAll(List.of("Landespokal", "Groups", "Gamedays", "News", "Group A", "Group B", "Union Flusstal", "1:3")));
		// A cup has a Groups tab instead of a Table tab.
		assertTrue(texts.toString(), !texts.contains("Table"));
		AppRun.tap(cup, "Rot-Weiß Heide");
		assertEquals(SoccerTeamDetailActivity_.class, run.next().getClass());
	}

	@Test
	public void theStarSetsMyTeamOnTheDeviceOrForTheUserAndUnsettingItOpensThePicker() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(schedule(run), "Now on Sport Live");
		Activity game = run.next();
		AppRun.tap(game, "SV Bergstadt");
		Activity team = run.next();
		assertEquals(SoccerTeamDetailActivity_.class, team.getClass());
		// The team page is read once its news item is shown.
		TestBackend.idleUntil(() -> texts(team).contains("Bergstadt will nachlegen"), 200);
		assertTrue(texts(team).toString(), texts(team).containsAll(List.of("SV Bergstadt", "TuS Waldau", "Show table", "Bergstadt will nachlegen", "Tore 1. Spieltag")));

		// logged out, my team is kept on the device
		team.findViewById(R.id.menu_item_myteam).performClick();
		TestBackend.idleUntil(() -> starIcon(team) == R.drawable.ic_my_team_chosen, 100);
		assertEquals(R.drawable.ic_my_team_chosen, starIcon(team));
		// Logged out, the choice stays on the device and no user update is sent.
		assertTrue(TestBackend.start().received("GET api/updateUserInfo").isEmpty());

		// logged in, it is the user's
		TestBackend.await(ActingUser_.getInstance_(team).login("ben@example.org", "ben-pass"));
		// After login the star reflects the user's team, of which there is none yet.
		TestBackend.idleUntil(() -> starIcon(team) == R.drawable.ic_my_team_empty, 100);
		team.findViewById(R.id.menu_item_myteam).performClick();
		TestBackend.idleUntil(() -> !TestBackend.start().received("GET api/updateUserInfo").isEmpty(), 100);
		// Choosing sends the team's id, 12, as the user's favourite.
		assertEquals("12", last(TestBackend.start().received("GET api/updateUserInfo")).get("favorite_soccer_team_id"));
		TestBackend.idleUntil(() -> starIcon(team) == R.drawable.ic_my_team_chosen, 100);
		assertEquals(R.drawable.ic_my_team_chosen, starIcon(team));

		team.findViewById(R.id.menu_item_myteam).performClick();
		// Pressing the chosen star unsets the team and opens the picker.
		Activity picker = run.next();
		assertEquals(SoccerMyTeamSelectionStandaloneActivity_.class, picker.getClass());
		TestBackend.idleUntil(() -> texts(picker).contains("Nordliga"), 200);
		AppRun.tap(picker, "Nordliga");
		TestBackend.idleUntil(() -> texts(picker).contains("FC Nordhafen"), 200);
		AppRun.tap(picker, "FC Nordhafen");
		// The picker's choice is sent as team 11.
		TestBackend.idleUntil(() -> "11".equals(last(TestBackend.start().received("GET api/updateUserInfo")).get("favorite_soccer_team_id")), 100);
		List<Map<String, String>> updates = TestBackend.start().received("GET api/updateUserInfo");
		// The whole list is compared: set to 12, unset as an empty id, then 11 from the picker.
		assertEquals(List.of("12", "", "11"), updates.stream().map(call -> call.get("favorite_soccer_team_id")).toList());
		TestBackend.idleUntil(picker::isFinishing, 100);
		assertTrue("the picker closes once a team is chosen", picker.isFinishing());
	}

	@Test
	public void aTeamsScheduleListsItsGames() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(schedule(run), "Now on Sport Live");
		AppRun.tap(run.next(), "Eintracht Seeburg");
		Activity team = run.next();
		// The team page's Schedule entry opens a screen with the team's games.
		TestBackend.idleUntil(() -> texts(team).contains("Schedule"), 200);
		AppRun.tap(team, "Schedule");
		Activity schedule = run.next();
		assertEquals(SoccerTeamScheduleActivity_.class, schedule.getClass());
		TestBackend.idleUntil(() -> texts(schedule).contains("Rot-Weiß Heide"), 200);
		List<String> texts = texts(schedule);
		assertEquals("Eintracht Seeburg", ((androidx.appcompat.app.AppCompatActivity) schedule).getSupportActionBar().getTitle());
		assertTrue(texts.toString(), texts.containsAll(List.of("Now on Sport Live", "SV Bergstadt", "TuS Waldau", "FC Nordhafen", "Rot-Weiß Heide")));
		// A team from the other competition's group is absent, so the schedule holds only this
		// team's games.
		assertTrue("only Seeburg's games: " + texts, !texts.contains("Union Flusstal"));
	}

	@Test
	public void theNewsOpenAnArticleAndAVideoThatTheMediaPlayerPlays() throws Exception {
		AppRun run = new AppRun(null);
		AppRun.tap(schedule(run), "2. Spieltag");
		Activity league = run.next();
		AppRun.tap(league, "News");
		// The News tab loads its list on opening.
		TestBackend.idleUntil(() -> texts(league).contains("Tore 1. Spieltag"), 200);

		AppRun.tap(league, "Bergstadt will nachlegen");
		Activity article = run.next();
		assertEquals(NewsDetailActivity_.class, article.getClass());
		assertTrue(texts(article).toString(), texts(article).contains("Bergstadt will gegen Seeburg nachlegen"));
		WebView body = article.findViewById(R.id.wvNewsContent);
		// The article body is loaded into the WebView as HTML data with a base URL.
		assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Anstoß ist heute in der Bergarena."));

		AppRun.tap(league, "Tore 1. Spieltag");
		Activity video = run.next();
		assertEquals(NewsVideoActivity_.class, video.getClass());
		VideoView player = video.findViewById(R.id.vidNewsVideo);
		assertEquals("https://video.example.org/7002_720.mp4", shadowOf(player).getVideoPath());
		// the host's media player has the video ready
		shadowOf(player).getOnPreparedListener().onPrepared(null);
		// The screen starts playback once the player reports it is prepared.
		assertTrue(player.isPlaying());
		assertTrue(texts(video).containsAll(List.of("Die Tore vom 1. Spieltag", "Alle Treffer der Nordliga im Video.")));
	}

	/** Launches the app and opens the soccer tab. */
	private static Activity schedule(AppRun run) throws Exception {
		Activity main = run.launch();
		AppRun.tap(main, "Fußball");
		// Waits for either outcome, the live game or the retry button, so the failing-load test
		// can use it too, for up to 400 tries.
		TestBackend.idleUntil(() -> texts(main).contains("Now on Sport Live") || texts(main).contains("Try again"), 400);
		return main;
	}

	private static List<String> texts(Activity activity) {
		// Reads the texts of the activity's own window, so dialogs are excluded.
		return AppRun.texts(activity.getWindow().getDecorView());
	}

	private static List<String> texts(android.app.Dialog dialog) {
		return AppRun.texts(dialog.getWindow().getDecorView());
	}

	private static <T> T last(List<T> list) {
		// Throws IndexOutOfBoundsException on an empty list.
		return list.get(list.size() - 1);
	}

	/** A finger's tap: the view is pressed while it is clicked. */
	private static void touch(View view) {
		view.setPressed(true);
		view.performClick();
		view.setPressed(false);
		// Runs the work the click posted to the main looper before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static RadioButton radioButton(View view, String text) {
		// Searches the view tree depth-first and returns the first radio button in child order
		// with exactly this text, or null if none matches.
		if (view instanceof RadioButton && ((RadioButton) view).getText().toString().equals(text)) {
			return (RadioButton) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			RadioButton found = radioButton(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static float weight(Activity activity, int id) {
		View view = activity.findViewById(id);
		// Returns 0 for a missing or hidden view; otherwise it returns the ConstraintLayout
		// horizontal weight, which the fans bar uses for its shares.
		return view == null || view.getVisibility() != View.VISIBLE ? 0f : ((ConstraintLayout.LayoutParams) view.getLayoutParams()).horizontalWeight;
	}

	private static int starIcon(Activity team) {
		// The star is the toolbar action for my team.
		return icon(team, R.id.menu_item_myteam);
	}

	/** The icon that a toolbar action shows. */
	private static int icon(Activity activity, int id) {
		View action = activity.findViewById(id);
		// The action must be shown on the toolbar as an ActionMenuItemView; the result is the
		// drawable's resource id from Robolectric's shadow.
		return shadowOf(((androidx.appcompat.view.menu.ActionMenuItemView) action).getItemData().getIcon()).getCreatedFromResId();
	}
}
