/*
 * Runs the app's own API client against the stub backend: error answers must reach the caller as
 * ApiException with status, type and message, and a login's session must carry over to later calls
 * until logout. Each test waits for the app's first session before taking the client, and
 * failure() digs the ApiException out of a failed future's causes.
 */
package de.cyreno.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import de.cyreno.android.api.models.ApiErrorType;
import de.cyreno.android.api.models.UserInfo;
import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.user.ApiUser;

import java.util.concurrent.ExecutionException;

import java8.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

/** The API client, as the app builds it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	private CyrenoApi api;

	@BeforeClass
	public static void startBackend() {
		TestBackend.start();
	}

	@Before
	public void awaitApp() throws Exception {
		// TestBackend.start(Context) polls until the acting user has a session key, so the app's
		// own session request is done before the test's calls.
		api = CFApi_.getInstance_(TestBackend.start(RuntimeEnvironment.getApplication())).methods();
	}

	@Test
	public void errorAnswersReachTheCallerAsApiException() throws Exception {
		// An unknown show gives 404, which maps to the generic UNKNOWN_SERVER_ERROR type.
		ApiException notFound = failure(api.getShow("no-such-show"));
		assertEquals(404, notFound.getStatusCode());
		assertEquals(ApiErrorType.UNKNOWN_SERVER_ERROR, notFound.getApiError());

		ApiException loginFailed = failure(new ApiUser(api).login("anna@example.org", "wrong"));
		assertEquals(ApiErrorType.LOGIN_FAILED, loginFailed.getApiError());
		assertEquals("Wrong email or password.", loginFailed.getErrorMessage());
	}

	@Test
	public void aLoginKeepsTheSessionForLaterCalls() throws Exception {
		ApiUser user = new ApiUser(api);
		// Before any login, fetchUserInfo resolves to null instead of failing.
		assertNull(await(user.fetchUserInfo()));
		assertFalse(user.isLoggedIn());

		UserInfo info = await(user.login("anna@example.org", "anna-pass"));
		assertEquals("AnnaSchaut", info.getScreenName());
		assertEquals("AnnaSchaut", await(api.getUserInfo()).getScreenName());

		await(user.logout());
		assertEquals(ApiErrorType.LOGIN_REQUIRED, failure(api.getUserInfo()).getApiError());
	}

	public static <T> T await(CompletableFuture<T> future) throws Exception {
		return TestBackend.await(future);
	}

	public static ApiException failure(CompletableFuture<?> future) throws Exception {
		try {
			TestBackend.await(future);
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			// Walks down from the ExecutionException's cause until it meets an ApiException or the
			// innermost cause; with none found, the ExecutionException is rethrown.
			while (!(cause instanceof ApiException) && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof ApiException) {
				return (ApiException) cause;
			}
			throw e;
		}
		// fail throws, so the return below is never reached.
		fail("the call succeeded");
		return null;
	}
}
