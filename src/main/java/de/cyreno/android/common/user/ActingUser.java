package de.cyreno.android.common.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.cyreno.android.api.models.UserInfo;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.user.ApiUser;
import de.cyreno.android.user.Settings;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

import java8.util.concurrent.CompletableFuture;

/**
 * The user of this app: the account that is logged in, or the anonymous session. It wraps the
 * {@link ApiUser}, posts a {@link UserDataChangedEvent} on {@link #EVENT_BUS} whenever the login
 * state or the user data change and offers the login state as LiveData.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ActingUser {

	/**
	 * A private bus, separate from EventBus.getDefault(). Events are posted from the thread the
	 * change happened on, which is mostly a network thread; subscribers pick their thread mode.
	 */
	public static final EventBus EVENT_BUS = new EventBus();

	/**
	 * Stands in for the user info while nobody is logged in; its id is null.
	 */
	private static final UserInfo NO_USER_INFO = new UserInfo.Builder().build();

	@Bean
	CFApi cfApi;

	/**
	 * Set in init, so it stays null until injection has finished.
	 */
	private ApiUser apiUser;

	/**
	 * Starts logged out, like the ApiUser, and only emits real changes of the state.
	 */
	private final MutableLiveData<Boolean> loginState = new MutableLiveData<>(false);

	private final Object loginStateLock = new Object();

	/**
	 * Guarded by loginStateLock. Mirrors the last value handed to loginState, because its getValue
	 * may lag behind a postValue.
	 */
	private boolean lastLoginState = false;

	/**
	 * Runs after cfApi has been injected.
	 */
	@AfterInject
	protected void init() {
		apiUser = new ApiUser(cfApi.methods());
		// The user info passed with the change is not used; readers get it from the ApiUser
		// through getUserInfo.
		apiUser.setOnUserStateChangedListener((loggedIn, userInfo) -> onUserStateChanged(loggedIn));
	}

	/**
	 * Called by the ApiUser on whatever thread changed the state.
	 */
	private void onUserStateChanged(boolean loggedIn) {
		// The lock keeps the check and the post together, so two threads cannot both post the same
		// change.
		synchronized (loginStateLock) {
			if (lastLoginState != loggedIn) {
				lastLoginState = loggedIn;
				// postValue because the caller may be off the main thread, where setValue would
				// throw.
				loginState.postValue(loggedIn);
			}
		}
		// Posted on every call, also when the login state stayed the same, because the user data
		// may have changed.
		EVENT_BUS.post(new UserDataChangedEvent(this));
	}

	/**
	 * Loads the current session and, if it belongs to an account, the user info and settings.
	 *
	 * @return a future giving the info of the logged-in user, or null for an anonymous session
	 */
	@NonNull
	public CompletableFuture<UserInfo> loadInitialData() {
		return apiUser.fetchUserInfo();
	}

	/**
	 * Logs in with e-mail and password.
	 *
	 * @return a future giving the info of the now logged-in user
	 */
	@NonNull
	public CompletableFuture<UserInfo> login(@NonNull String email, @NonNull String password) {
		return apiUser.login(email, password);
	}

	/**
	 * Ends the session of the logged-in user; the server hands out a new anonymous session.
	 */
	@NonNull
	public CompletableFuture<Void> logout() {
		return apiUser.logout();
	}

	public boolean isLoggedIn() {
		return apiUser.isLoggedIn();
	}

	/**
	 * The login state, starting with false. New values are posted, so they reach observers on the
	 * main thread a little after {@link #isLoggedIn()} has changed.
	 */
	@NonNull
	public LiveData<Boolean> getLoginState() {
		return loginState;
	}

	/**
	 * The info of the logged-in user; without one, an info whose fields are all empty (its id is
	 * null), never null itself.
	 */
	@NonNull
	public UserInfo getUserInfo() {
		final UserInfo userInfo = apiUser.getUserInfo();
		// A null info becomes the shared empty one. Callers must test its id for null, not the
		// returned object.
		return userInfo != null ? userInfo : NO_USER_INFO;
	}

	/**
	 * The key of the current session, also of an anonymous one; null before the session is known.
	 */
	@Nullable
	public String getSessionKey() {
		return apiUser.getSessionKey();
	}

	/**
	 * The settings stored with the account. They are only loaded while a user is logged in and are
	 * cleared on logout.
	 */
	@NonNull
	public Settings getSettingsStore() {
		return apiUser.getSettings();
	}

	@NonNull
	public CompletableFuture<UserInfo> updateScreenName(@NonNull String screenName) {
		return apiUser.updateScreenName(screenName);
	}

	@NonNull
	public CompletableFuture<UserInfo> updateMyTeam(@NonNull String teamId) {
		return apiUser.updateMyTeam(teamId);
	}

	@NonNull
	public CompletableFuture<UserInfo> updateEmail(@NonNull String email, @NonNull String password) {
		return apiUser.updateEMail(email, password);
	}

	/**
	 * @param mimeType  the type of the image, like "image/png"
	 * @param imageData the encoded image
	 */
	@NonNull
	public CompletableFuture<UserInfo> updateAvatar(@NonNull String mimeType, @NonNull byte[] imageData) {
		return apiUser.updateAvatar(mimeType, imageData);
	}

	/**
	 * Posted on {@link #EVENT_BUS} when the login state or the data of the user changed.
	 */
	public static class UserDataChangedEvent {

		@NonNull
		private final ActingUser actingUser;

		public UserDataChangedEvent(@NonNull ActingUser actingUser) {
			this.actingUser = actingUser;
		}

		@NonNull
		public ActingUser getActingUser() {
			return actingUser;
		}
	}
}
