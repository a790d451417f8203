package de.cyreno.android.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import de.cyreno.android.common.R;
import de.cyreno.android.common.user.ui.login.AuthActivity_;
import de.cyreno.android.common.user.ui.login.LoginActivity_;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import backend.TestBackend;
import start.AppRun;

/** Accounts and settings, run from the launcher: login and logout, registration, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private static StubBackend backend;

	@BeforeClass
	public static void startBackend() {
		backend = TestBackend.start();
	}

	@Test
	public void annaLogsInFromTheDrawerAndLogsOutFromItsAccountMenu() throws Exception {
		AppRun run = new AppRun(null);
		Activity main = run.launch();
		Activity login = openLogin(run, main);

		type(login, R.id.inputEmail, "Anna@Example.org");
		type(login, R.id.inputPassword, "anna-pass");
		AppRun.tap(login, "Log in");
		acceptAgreements(login);
		TestBackend.idleUntil(login::isFinishing, 400);

		assertTrue(login.isFinishing());
		assertEquals("Welcome, AnnaSchaut!", ShadowToast.getTextOfLatestToast());
		assertEquals("anna@example.org", last(backend.received("POST 1/accounts/login/email")).get("email"));
		List<String> drawer = texts(main);
		assertTrue(drawer.toString(), drawer.contains("AnnaSchaut") && drawer.contains("anna@example.org") && !drawer.contains("Log in"));

		main.findViewById(R.id.drawerUserSettingsToggleButton).performClick();
		TestBackend.idleUntil(() -> texts(main).contains("Log out"), 40); // the drawer's list is laid out anew
		AppRun.tap(main, "Log out");
		TestBackend.idleUntil(() -> texts(main).contains("Log in"), 400);

		assertEquals(1, backend.received("GET api/logout").size());
		assertFalse(ActingUser_.getInstance_(main).isLoggedIn());
		assertFalse(texts(main).toString(), texts(main).contains("AnnaSchaut"));
	}

	@Test
	public void theLoginFormChecksItsFieldsShowsWhatTheBackendRefusesAndRequestsMails() throws Exception {
		AppRun run = new AppRun(null);
		Activity login = openLogin(run, run.launch());

		AppRun.tap(login, "Log in");
		assertEquals(2, texts(login).stream().filter("Please fill in this field."::equals).count());

		type(login, R.id.inputEmail, "anna@example.org");
		type(login, R.id.inputPassword, "wrong");
		AppRun.tap(login, "Log in");
		acceptAgreements(login);
		TestBackend.idleUntil(() -> texts(login).contains("Login failed. Please check your e-mail address and password."), 400);
		assertTrue(texts(login).toString(), texts(login).contains("Login failed. Please check your e-mail address and password."));
		assertFalse(login.isFinishing());

		type(login, R.id.inputEmail, "carla@example.org");
		type(login, R.id.inputPassword, "carla-pass");
		AppRun.tap(login, "Log in"); // the agreements were given once and are kept
		TestBackend.idleUntil(() -> texts(login).contains("Send again"), 400);
		AppRun.tap(login, "Send again");
		TestBackend.idleUntil(() -> !backend.received("GET api/requestActivation").isEmpty() && ShadowToast.shownToastCount() > 0, 400);
		assertEquals("carla@example.org", last(backend.received("GET api/requestActivation")).get("email"));
		assertEquals("We have sent you the activation e-mail again.", ShadowToast.getTextOfLatestToast());

		AppRun.tap(login, "Forgot password?");
		type(login, R.id.inputEmail, "nobody@example.org");
		AppRun.tap(login, "Send new password");
		TestBackend.idleUntil(() -> texts(login).contains("No user was found."), 400);
		assertTrue(texts(login).toString(), texts(login).contains("No user was found."));
		type(login, R.id.inputEmail, "Ben@example.org");
		AppRun.tap(login, "Send new password");
		TestBackend.idleUntil(() -> texts(login).contains("Log in"), 400);
		assertEquals("ben@example.org", last(backend.received("GET api/forgotPassword")).get("email"));
		assertEquals("We have sent you an e-mail with a new password.", ShadowToast.getTextOfLatestToast());
	}

	/** From the drawer's "Log in" through the account choice to the login form. */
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
		AppRun.tap(screen, "I accept the terms of use.");
		AppRun.tap(screen, "I have read the privacy policy.");
		AppRun.tap(screen, "Weiter");
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static List<String> texts(Activity screen) {
		return AppRun.texts(screen.getWindow().getDecorView());
	}

	private static Map<String, String> last(List<Map<String, String>> calls) {
		assertFalse("no call", calls.isEmpty());
		return calls.get(calls.size() - 1);
	}
}
