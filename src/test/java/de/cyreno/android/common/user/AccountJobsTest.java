/*
 * Each test launches the app with AppRun and acts only through what the screens show: it taps by
 * text, types into fields by id, and waits with TestBackend.idleUntil until the screen or the
 * stub's request log reaches the expected state. Assertions read the most recent call to a route
 * through last(), since the log is never reset between tests. The helpers chain into flows:
 * openLogin leads to logIn, registerWithTakenEmail leaves the registration form showing the
 * taken-address error, and dialogs are reached through the topmost showing one.
 */
package de.cyreno.android.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.user.ui.login.AuthActivity_;
import de.cyreno.android.common.user.ui.login.LoginActivity_;
import de.cyreno.android.common.user.ui.login.RegistrationActivity_;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;

/**
 * Accounts, comments and settings, run from the launcher against the stub backend: login and
 * logout, registration, the profile, a game's comments, the settings. The stub keeps what the tests
 * change (ben's profile, the registered account, the comments) for the whole class, so each test
 * uses accounts and data of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * Static, so the backend and its logs are shared by every test in the class.
	 */
	private static StubBackend backend;

	@BeforeClass
	public static void startBackend() {
		// Started once before any test runs.
		backend = TestBackend.start();
	}

	@Test
	public void annaLogsInFromTheDrawerAndLogsOutFromItsAccountMenu() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The address is typed with capitals to check that it is lowercased before sending.
		logIn(openLogin(run, main), "Anna@Example.org", "anna-pass");

		// The welcome toast uses the account's screen name.
		assertEquals("Welcome, AnnaSchaut!", ShadowToast.getTextOfLatestToast());
		// The login request carries the address in lower case.
		assertEquals("anna@example.org", last(backend.received("POST 1/accounts/login/email")).get("email"));
		List<String> drawer = texts(main);
		// The drawer now shows the account's name and address and no longer offers Log in.
		assertTrue(drawer.toString(), drawer.contains("AnnaSchaut") && drawer.contains("anna@example.org") && !drawer.contains("Log in"));

		// Switches the drawer from its menu to the account's entries, where Log out is.
		main.findViewById(R.id.drawerUserSettingsToggleButton).performClick();
		TestBackend.idleUntil(() -> texts(main).contains("Log out"), 40); // the drawer's list is laid out anew
		AppRun.tap(main, "Log out");
		// Log in reappears once the logout has been handled.
		TestBackend.idleUntil(() -> texts(main).contains("Log in"), 400);

		// Exactly one logout call in the class's log; no other test here taps Log out.
		assertEquals(1, backend.received("GET api/logout").size());
		assertFalse(ActingUser_.getInstance_(main).isLoggedIn());
		// The account's name is gone from the drawer.
		assertFalse(texts(main).toString(), texts(main).contains("AnnaSchaut"));
	}

	@Test
	public void theLoginFormChecksItsFieldsShowsWhatTheBackendRefusesAndRequestsMails() throws Exception {
		AppRun run = new AppRun(null);
		Activity login = openLogin(run, run.launch());

		// Submitting an empty form gives one error per empty field, two in all.
		AppRun.tap(login, "Log in");
		assertEquals(2, texts(login).stream().filter("Please fill in this field."::equals).count());

		type(login, R.id.inputEmail, "anna@example.org");
		type(login, R.id.inputPassword, "wrong");
		AppRun.tap(login, "Log in");
		// The first real attempt brings up the agreement sheet, which must be accepted before the
		// request goes out.
		acceptAgreements(login);
		// A wrong password shows the backend's refusal while the form stays open.
		TestBackend.idleUntil(() -> texts(login).contains("Login failed. Please check your e-mail address and password."), 400);
		assertTrue(texts(login).toString(), texts(login).contains("Login failed. Please check your e-mail address and password."));
		assertFalse(login.isFinishing());

		type(login, R.id.inputEmail, "carla@example.org");
		type(login, R.id.inputPassword, "carla-pass");
		AppRun.tap(login, "Log in"); // the agreements were given once and are kept
		// An account that is not yet activated gets an offer to send the activation mail again.
		TestBackend.idleUntil(() -> texts(login).contains("Send again"), 400);
		AppRun.tap(login, "Send again");
		// Waits for both the request and the toast, since either may come first.
		TestBackend.idleUntil(() -> !backend.received("GET api/requestActivation").isEmpty() && ShadowToast.shownToastCount() > 0, 400);
		// The resend request goes to the address just typed.
		assertEquals("carla@example.org", last(backend.received("GET api/requestActivation")).get("email"));
		assertEquals("We have sent you the activation e-mail again.", ShadowToast.getTextOfLatestToast());

		// Switches the form to the forgotten-password mode, which reuses the e-mail field.
		AppRun.tap(login, "Forgot password?");
		type(login, R.id.inputEmail, "nobody@example.org");
		AppRun.tap(login, "Send new password");
		// An unknown address shows the backend's error.
		TestBackend.idleUntil(() -> texts(login).contains("No user was found."), 400);
		assertTrue(texts(login).toString(), texts(login).contains("No user was found."));
		type(login, R.id.inputEmail, "Anna@example.org");
		// Mixed case again, to check lower-casing on this route as well.
		AppRun.tap(login, "Send new password");
		// After a successful request the form returns to the login mode.
		TestBackend.idleUntil(() -> texts(login).contains("Log in"), 400);
		assertEquals("anna@example.org", last(backend.received("GET api/forgotPassword")).get("email"));
		assertEquals("We have sent you an e-mail with a new password.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewAccountIsRegisteredOnceItsEmailIsFreeAndWaitsForItsActivation() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// The helper leaves the form showing the taken-address error.
		Activity registration = registerWithTakenEmail(run, main, "Dora", "dora-pass");
		assertTrue(texts(registration).toString(), texts(registration).contains("This e-mail address is already in use."));

		// A free address in mixed case; the request must carry it lowercased.
		type(registration, R.id.inputEmail, "Dora@example.org");
		AppRun.tap(registration, "Register");
		TestBackend.idleUntil(() -> shown(registration, "Registration complete"), 400);
		Map<String, String> sent = last(backend.received("POST api/registration/cyreno"));
		// The fields are joined into one string so a single comparison checks them all.
		assertEquals("dora@example.org|dora-pass|Dora", sent.get("email") + "|" + sent.get("pass") + "|" + sent.get("screen_name"));
		// Closing the completion notice opens the login form and finishes the registration.
		AppRun.tap(registration, "Close");
		Activity login = run.next();
		assertEquals(LoginActivity_.class, login.getClass());
		assertTrue(registration.isFinishing());

		type(login, R.id.inputEmail, "dora@example.org");
		type(login, R.id.inputPassword, "dora-pass");
		AppRun.tap(login, "Log in");
		// The new account cannot log in before activation, the form stays and nobody is logged in.
		TestBackend.idleUntil(() -> shown(login, "Account not activated"), 400);
		assertFalse(login.isFinishing());
		assertFalse(ActingUser_.getInstance_(main).isLoggedIn());
	}

	@Test
	public void aRegistrationLeftBeforeItsAnswerShowsNoProgressOnReturnAndCanBeSentAgain() throws Exception {
		AppRun run = new AppRun(null);
		Activity registration = registerWithTakenEmail(run, run.launch(), "Emil", "emil-pass");

		// Sent again (the agreements are kept), and the user leaves the app before the answer comes,
		// then returns: the system pauses and stops the screen, then starts and resumes it.
		int sent = backend.received("POST api/registration/cyreno").size();
		// A new address replaces the taken one; the agreements given earlier are kept.
		type(registration, R.id.inputEmail, "emil@example.org");
		// performClick without idling, so the send is still pending on the main loop.
		registration.findViewById(R.id.btnSubmit).performClick();
		// The form is sent on a later turn of the main loop.
		for (int turn = 0; turn < 100 && !shown(registration, "Please wait…"); turn++) {
			// Runs the loop one task at a time, at most 100, until the progress text shows and the
			// request is under way.
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertTrue(shown(registration, "Please wait…"));
		// Leaving the app: the system pauses and stops the screen.
		run.controller(registration).pause().stop();
		// Returning: the screen is restarted and resumed while the request is still out.
		run.controller(registration).restart().resume();
		// Waits until the left-behind request has reached the backend.
		TestBackend.idleUntil(() -> backend.received("POST api/registration/cyreno").size() > sent, 400);
		shadowOf(Looper.getMainLooper()).idle();
		// On return no progress is left showing.
		assertFalse(texts(registration).toString(), shown(registration, "Please wait…"));
		assertFalse(texts(registration).toString(), texts(registration).contains("This e-mail address is already in use.")); // cleared at the send

		// Sent once more, it gets its answer: the sending the user left has made the account meanwhile.
		AppRun.tap(registration, "Register");
		// The repeated send gets the error, since the earlier send already made the account.
		TestBackend.idleUntil(() -> texts(registration).contains("This e-mail address is already in use."), 400);
		// Two more calls than noted: the send the user left and this one, e.g. 3 before gives 5.
		assertEquals(sent + 2, backend.received("POST api/registration/cyreno").size());
		assertEquals("emil@example.org", last(backend.received("POST api/registration/cyreno")).get("email"));
		assertTrue(texts(registration).toString(), texts(registration).contains("This e-mail address is already in use."));
		assertFalse(shown(registration, "Please wait…"));
	}

	@Test
	public void benChangesHisNameEmailPasswordAndAvatarInTheProfile() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		// Logs in before opening the profile, which lists the account's data.
		logIn(openLogin(run, main), "ben@example.org", "ben-pass");
		AppRun.tap(main, "Settings");
		Activity settings = run.next();
		AppRun.tap(settings, "Profile");
		// Row titles with their values in screen order.
		assertEquals(List.of("Profile picture", "Name", "BenTV", "E-mail address", "ben@example.org", "Password"), texts(settings));

		AppRun.tap(settings, "Name");
		// The name dialog uses the platform's edit field id.
		typeInDialog(android.R.id.edit, "Benno");
		AppRun.tap(settings, "OK");
		TestBackend.idleUntil(() -> !backend.received("GET api/updateUserInfo").isEmpty(), 400);
		// The name change goes out as a GET with the new screen name.
		assertEquals("Benno", last(backend.received("GET api/updateUserInfo")).get("screen_name"));

		AppRun.tap(settings, "E-mail address");
		typeInDialog(R.id.inputMail, "benno@example.org");
		// A wrong password for the e-mail change shows the backend's refusal inside the dialog.
		typeInDialog(R.id.inputPassword, "wrong");
		AppRun.tap(settings, "OK");
		TestBackend.idleUntil(() -> shown(settings, "The password is not correct."), 400);
		assertTrue(shown(settings, "The password is not correct."));
		// The same dialog stays open, so only the password is typed again.
		typeInDialog(R.id.inputPassword, "ben-pass");
		AppRun.tap(settings, "OK");
		TestBackend.idleUntil(() -> shown(settings, "E-mail address changed"), 400);
		AppRun.tap(settings, "OK");
		Map<String, String> email = last(backend.received("POST api/update_email"));
		// The request carries the old and new address and the password.
		assertEquals("ben@example.org|benno@example.org|ben-pass", email.get("old_email") + "|" + email.get("new_email") + "|" + email.get("pass"));

		AppRun.tap(settings, "Password");
		// Held before OK so its closing can be checked afterwards.
		Dialog password = topDialog();
		typeInDialog(R.id.inputPasswordOld, "ben-pass");
		typeInDialog(R.id.inputPasswordNew, "ben-new");
		typeInDialog(R.id.inputPasswordNewRepeat, "ben-new");
		AppRun.tap(settings, "OK");
		// The dialog closes once the change succeeds.
		TestBackend.idleUntil(() -> !password.isShowing(), 400);
		assertFalse(password.isShowing());
		assertEquals("ben-pass|ben-new", last(backend.received("POST api/changePass")).get("old-pass") + "|" + last(backend.received("POST api/changePass")).get("new-pass"));

		AppRun.tap(settings, "Profile picture");
		// The system asks for the permissions, and the user grants them.
		ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
		// Grants every permission the screen asked for.
		shadowOf(settings.getApplication()).grantPermissions(asked.requestedPermissions);
		// An all-zero results array means every permission is granted, as PERMISSION_GRANTED is 0.
		settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
		shadowOf(Looper.getMainLooper()).idle();
		// The picker offers an image file, and the user picks it.
		Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
		// The picker is started as a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		File image = new File(settings.getCacheDir(), "picked.png");
		// A 300 by 200 PNG in the cache directory stands as the user's picked image.
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", image);
		// Hands the file's URI back as the chooser's result.
		shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		ActingUser user = ActingUser_.getInstance_(main);
		// Waits until the stored avatar URL points to the uploaded picture's path.
		TestBackend.idleUntil(() -> user.getUserInfo().getAvatar().contains("/1002-"), 400);
		// The avatar the stub keeps for the upload, which the drawer and the profile load.
		assertTrue(user.getUserInfo().getAvatar(), user.getUserInfo().getAvatar().matches("https://images\\.example\\.org/avatars/1002-\\p{XDigit}{12}\\.png"));

		// The profile rows show the new name and address.
		assertEquals(List.of("Profile picture", "Name", "Benno", "E-mail address", "benno@example.org", "Password"), texts(settings));
		List<String> drawer = texts(main);
		// The drawer picks up the new name and address as well.
		assertTrue(drawer.toString(), drawer.contains("Benno") && drawer.contains("benno@example.org"));
	}

	@Test
	public void settingsOpenFromTheDrawerAndKeepWhatIsChosen() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Settings");
		Activity settings = run.next();
		// No debug section: this build's "debug" setting is off.
		assertEquals(List.of("Notifications", "Privacy", "Profile"), texts(settings));

		AppRun.tap(settings, "Notifications");
		// The notification section's rows in screen order.
		assertEquals(List.of("Notifications", "Vibration", "Notification sound", "None", "Reminders"), texts(settings));
		// Vibration starts switched on.
		assertTrue(switchedOn(settings, "Vibration"));
		AppRun.tap(settings, "Vibration");
		back(settings);
		AppRun.tap(settings, "Notifications");
		// Reopening the section shows the switch still off.
		assertFalse(switchedOn(settings, "Vibration"));
		// The preference holds false; the default of true makes a missing key fail too.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("pref_notification_vibration", true));

		back(settings);
		AppRun.tap(settings, "Privacy");
		// The consent entry is there only where the app collects consent (paywall, or consent at the start).
		assertEquals(List.of(), texts(settings));

		back(settings);
		AppRun.tap(settings, "Profile");
		// Logged out, the profile section offers only Log in, which opens the account choice.
		assertEquals(List.of("Log in"), texts(settings));
		AppRun.tap(settings, "Log in");
		assertEquals(AuthActivity_.class, run.next().getClass());
	}

	@Test
	@LazyApplication(LazyApplication.LazyLoad.ON) // the app is made by the launch, after the config is set
	public void wherePrivacyConsentIsCollectedAtTheStartSettingsShowTheConsentFormAgain() throws Exception {
		// Set before the launch so the app reads it at start; the finally resets it for the shared
		// backend.
		backend.setConfig("collect_tcf_consent_on_appstart", "true");
		try {
			AppRun run = new AppRun(null);
			Activity main = run.launch();
			AppRun.tap(main, "Consent"); // the form the start shows
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
			// The preference the consent form writes on acceptance.
			assertEquals("1111111111", preferences.getString("IABTCF_PurposeConsents", null));

			AppRun.tap(main, "Settings");
			Activity settings = run.next();
			AppRun.tap(settings, "Privacy");
			AppRun.tap(settings, "Privacy settings");
			// The form loads asynchronously; its refusal button marks it as ready.
			TestBackend.idleUntil(() -> shown(settings, "Do not consent"), 400);
			// While the form is open the list shows its entry and a progress text.
			assertEquals(List.of("Privacy settings", "Please wait…"), texts(settings));
			AppRun.tap(settings, "Do not consent");
			// One row left means the progress text is gone.
			TestBackend.idleUntil(() -> texts(settings).size() == 1, 400);

			// Refusing overwrites the stored consent string.
			assertEquals("0000000000", preferences.getString("IABTCF_PurposeConsents", null));
			assertEquals(List.of("Privacy settings"), texts(settings));
			// The entry can be opened again.
			assertTrue(AppRun.find(settings, "Privacy settings").isEnabled());
		} finally {
			backend.setConfig("collect_tcf_consent_on_appstart", "false");
		}
	}

	@Test
	@Config(qualifiers = "h4000dp") // the live game shows even when it began yesterday, above today's games
	public void aGamesCommentsPageInAndALoggedInUserWritesRepliesAndReports() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		AppRun.tap(main, "Fußball");
		// The live game's entry shows once the sport tab has loaded.
		TestBackend.idleUntil(() -> texts(main).contains("Now on Sport Live"), 400);
		AppRun.tap(main, "Now on Sport Live");
		Activity game = run.next();
		AppRun.tap(game, "Comments");
		// The oldest comment's text marks that the page has loaded.
		TestBackend.idleUntil(() -> texts(game).contains("Endlich geht es los!"), 400);
		List<String> texts = texts(game);
		// Cuts the screen's texts from the first author name to the oldest comment, dropping
		// everything around the list.
		texts = texts.subList(texts.indexOf("CarlaNeu"), texts.indexOf("Endlich geht es los!") + 1);
		// Newest first: each comment shows author, age in minutes and text.
		assertTrue(texts.toString(), String.join("|", texts).matches("CarlaNeu\\|\\d+m\\|@AnnaSchaut Abwarten, Seeburg kommt noch\\."
				+ "\\|AnnaSchaut\\|\\d+m\\|Bergstadt spielt heute stark\\.\\|CarlaNeu\\|\\d+m\\|Endlich geht es los!"));
		// The first comments request names the game.
		assertEquals("g9003", backend.received("GET 1/community/comments").get(0).get("show_id"));

		// Logged out, the input leads to the login.
		game.findViewById(R.id.etCreateComment).performClick();
		// Logged out, tapping the input opens the account choice instead of focusing.
		Activity auth = run.next();
		assertEquals(AuthActivity_.class, auth.getClass());
		AppRun.tap(auth, "Anmelden");
		// The login form is the activity the account choice started.
		logIn(run.next(), "anna@example.org", "anna-pass");
		// Logged in, a tap on the input gives it the focus for typing. The system has put the screen
		// in touch mode, as a touch does.
		EditText input = game.findViewById(R.id.etCreateComment);
		// Puts the window in touch mode, as a real touch would, so the tap can give focus.
		input.getViewRootImpl().touchModeChanged(true);
		long now = SystemClock.uptimeMillis();
		input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		// Logged in, the tap focuses the input.
		assertTrue(input.hasFocus());

		act(game, "Endlich geht es los!", R.id.butReportComment);
		// The report reasons are shown once the dialog is up.
		TestBackend.idleUntil(() -> shown(game, "Insult or hate"), 400);
		// The topmost dialog is the appcompat AlertDialog holding the reason list.
		ListView reasons = ((AlertDialog) topDialog()).getListView();
		assertEquals(List.of("Spam", "Insult or hate", "Off topic"), AppRun.texts(reasons));
		// Picks the first reason, at position 0.
		reasons.performItemClick(reasons.getChildAt(0), 0, reasons.getItemIdAtPosition(0));
		AppRun.tap(game, "OK");
		TestBackend.idleUntil(() -> !backend.received("POST 1/community/commentreports").isEmpty(), 400);
		Map<String, String> report = last(backend.received("POST 1/community/commentreports"));
		// The first reason is sent as reason id 1 for that comment.
		assertEquals("c1|1", report.get("comment_id") + "|" + report.get("reason_id"));

		input.setText("Was für ein Spiel!");
		game.findViewById(R.id.butCreateComment).performClick();
		awaitComment(game, "Was für ein Spiel!");
		// A top-level comment has no parent, which the helper renders as null.
		assertEquals("g9003|Was für ein Spiel!|null", sent(backend.received("POST 1/community/comments")));
		// The new comment shows on top, above the newest earlier one.
		assertEquals(List.of("Was für ein Spiel!", "@AnnaSchaut Abwarten, Seeburg kommt noch."), commentsShown(game).subList(0, 2));
		// The input is emptied after sending.
		assertEquals("", input.getText().toString());

		Thread.sleep(1000); // the reply comes a second later at least: the stream asks for comments by the second
		act(game, "@AnnaSchaut Abwarten, Seeburg kommt noch.", R.id.butRespondComment);
		TestBackend.idleUntil(() -> input.length() > 0, 100); // the input is bound
		// Replying fills the input with a mention of the comment's author.
		assertEquals("@CarlaNeu ", input.getText().toString());
		input.append("Das glaube ich nicht.");
		game.findViewById(R.id.butCreateComment).performClick();
		awaitComment(game, "@CarlaNeu Das glaube ich nicht.");
		// The reply names its parent comment.
		assertEquals("g9003|@CarlaNeu Das glaube ich nicht.|c3", sent(backend.received("POST 1/community/comments")));
		// The mentioned user is passed in the related users field.
		assertTrue(last(backend.received("POST 1/community/comments")).get("related_users").contains("\"id\":\"1003\""));
		// The reply is the newest comment on top.
		assertEquals("@CarlaNeu Das glaube ich nicht.", commentsShown(game).get(0));
	}

	/** The show, text and parent of the comment last posted. */
	private static String sent(List<Map<String, String>> posts) {
		// Joins show, text and parent of the last post; a missing parent turns into the text null.
		Map<String, String> post = last(posts);
		return post.get("show_id") + "|" + post.get("text") + "|" + post.get("parent_id");
	}

	/** Lets time pass until the comment is in the list: the stream asks for newer comments in rounds a little apart. */
	private static void awaitComment(Activity screen, String text) throws Exception {
		// Each round moves the main looper 100 ms before checking the list.
		TestBackend.idleUntil(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return commentsShown(screen).contains(text);
		}, 400);
	}

	/** The texts of the comments in the list, from the top. */
	private static List<String> commentsShown(Activity screen) {
		// Collected depth-first from the window's root, which matches top-to-bottom order in the
		// list.
		List<String> comments = new ArrayList<>();
		collect(screen.getWindow().getDecorView(), comments);
		return comments;
	}

	private static void collect(View view, List<String> comments) {
		// Only comment text views count; visibility is checked on the view itself, not its
		// ancestors.
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView && (view.getId() == R.id.tvUserCommentText || view.getId() == R.id.comment)) {
			comments.add(((TextView) view).getText().toString());
		}
		// Recurses into every child of a group, visible or not.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), comments);
		}
	}

	/** Taps the comment, which shows its actions, then the action. */
	private static void act(Activity screen, String comment, int action) {
		View row = AppRun.find(screen, comment);
		// Climbs until the parent is the list, so row is the comment's whole row.
		while (!(row.getParent() instanceof RecyclerView)) {
			row = (View) row.getParent();
		}
		// Tapping the text opens the row's actions.
		AppRun.tap(screen, comment);
		// The action container must be visible before the action is clicked.
		assertEquals(View.VISIBLE, row.findViewById(R.id.actionContainer).getVisibility());
		row.findViewById(action).performClick();
	}

	private static void back(Activity screen) {
		// Goes back one step and runs what that posted.
		screen.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the switch in the row of this title is on. */
	private static boolean switchedOn(Activity screen, String title) {
		View row = AppRun.find(screen, title);
		// Climbs to the clickable row, where the switch sits.
		while (!row.isClickable()) {
			row = (View) row.getParent();
		}
		// The instanceof check also makes a row without a switch read as off.
		return row.findViewById(android.R.id.switch_widget) instanceof Checkable && ((Checkable) row.findViewById(android.R.id.switch_widget)).isChecked();
	}

	/** Logs in with the login form, accepting the agreements. */
	private static void logIn(Activity login, String email, String password) throws Exception {
		// Fills both fields, then submits.
		type(login, R.id.inputEmail, email);
		type(login, R.id.inputPassword, password);
		AppRun.tap(login, "Log in");
		// The agreement sheet shows on the first login attempt.
		acceptAgreements(login);
		// A successful login finishes the form.
		TestBackend.idleUntil(login::isFinishing, 400);
		assertTrue(login.isFinishing());
	}

	/** From the drawer's "Log in" through the account choice to the login form. */
	/**
	 * Opens the registration from the main screen and registers with anna's address, which is taken:
	 * the agreements are accepted on the way, and the screen waits for the error.
	 */
	private static Activity registerWithTakenEmail(AppRun run, Activity main, String name, String password) throws Exception {
		// Starts from the drawer's Log in and the account choice.
		AppRun.tap(main, "Log in");
		Activity auth = run.next();
		AppRun.tap(auth, "Registrieren");
		Activity registration = run.next();
		assertEquals(RegistrationActivity_.class, registration.getClass());
		type(registration, R.id.inputName, name);
		type(registration, R.id.inputEmail, "anna@example.org");
		type(registration, R.id.inputPassword, password);
		AppRun.tap(registration, "Register");
		acceptAgreements(registration);
		// Waits for the taken-address error before handing the form back.
		TestBackend.idleUntil(() -> texts(registration).contains("This e-mail address is already in use."), 400);
		return registration;
	}

	/**
	 * Asserts each screen's class on the way, so a wrong step fails here rather than later.
	 */
	private static Activity openLogin(AppRun run, Activity main) throws Exception {
		AppRun.tap(main, "Log in");
		Activity auth = run.next();
		assertEquals(AuthActivity_.class, auth.getClass());
		AppRun.tap(auth, "Anmelden");
		Activity login = run.next();
		assertEquals(LoginActivity_.class, login.getClass());
		return login;
	}

	/** Accepts the terms of use and the privacy policy on the agreement sheet. */
	private static void acceptAgreements(Activity screen) {
		// Both boxes must be ticked before Weiter goes on.
		AppRun.tap(screen, "I accept the terms of use.");
		AppRun.tap(screen, "I have read the privacy policy.");
		AppRun.tap(screen, "Weiter");
	}

	/** Types into the field of the topmost dialog. */
	private static void typeInDialog(int id, String text) {
		((EditText) topDialog().findViewById(id)).setText(text);
	}

	private static Dialog topDialog() {
		// Dialogs are listed in the order shown, so the search runs backward to reach the newest
		// still showing.
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		// Fails when every dialog has closed.
		throw new AssertionError("no dialog is shown");
	}

	private static boolean shown(Activity screen, String text) {
		try {
			// Checks presence only, unlike visibility: a found view counts even if hidden.
			return AppRun.find(screen, text) != null;
		} catch (AssertionError e) {
			return false;
		}
	}

	/**
	 * Sets the text directly, with no key events.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static List<String> texts(Activity screen) {
		// All texts under the window's root, as AppRun collects them.
		return AppRun.texts(screen.getWindow().getDecorView());
	}

	private static Map<String, String> last(List<Map<String, String>> calls) {
		// An empty log fails with a message instead of an index error.
		assertFalse("no call", calls.isEmpty());
		return calls.get(calls.size() - 1);
	}
}
