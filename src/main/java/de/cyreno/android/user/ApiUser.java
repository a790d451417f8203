package de.cyreno.android.user;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.ApiException;
import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.ApiErrorType;
import de.cyreno.android.api.models.UserInfo;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import java8.util.concurrent.CompletableFuture;
import java8.util.concurrent.CompletionException;
import java8.util.function.BiConsumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A class providing everything related to user interaction with the API
 */
public class ApiUser
{
	/**
	 * The user info, session key and login state are held separately, so a listener may briefly
	 * see them out of step.
	 */
	@NonNull
	private final CyrenoApi api;

	@NonNull
	private final AtomicReference<UserInfo> userInfo;

	@NonNull
	private final ApiUserSettings userSettings;

	@NonNull
	private final AtomicReference<String> sessionKey;

	@NonNull
	private final AtomicBoolean loggedIn;

	@Nullable
	private BiConsumer<Boolean, UserInfo> onUserStateChangedListener;

	private static final String LOG_TAG = "ApiUser";

	private final Object listenerLock = new Object();

	public ApiUser(@NonNull CyrenoApi api)
	{
		this.api = api;
		userInfo = new AtomicReference<>(null);
		sessionKey = new AtomicReference<>(null);
		loggedIn = new AtomicBoolean(false);
		userSettings = new ApiUserSettings(api, this::onUserSettingsChanged);
		onUserStateChangedListener = null;
	}

	/**
	 * Tries to perform a login with the given credentials.
	 *
	 * @param email    the login name of the account
	 * @param password the password of the account
	 * @return a future returning information about the logged in user
	 */
	@NonNull
	public CompletableFuture<UserInfo> login(@NonNull String email, @NonNull String password)
	{
		// The session key is stored before the user info is loaded, so later API calls in this
		// chain can use the new session. The logged-in flag is only set after loadUserInfo
		// completes, even when it yields null.
		return api.login(email, password)
				.thenCompose(user -> {
					Log.d(LOG_TAG, "login: session established");
					sessionKey.set(user.getSessionKey());
					return loadUserInfo();
				}).thenApply(info -> {
					setLoggedIn(true);
					notifyStateUpdate();
					return info;
				});
	}

	/**
	 * Tries to end the current cyreno session.
	 */
	@NonNull
	public CompletableFuture<Void> logout()
	{
		// The server returns a fresh anonymous session on logout; its key replaces the old one
		// instead of being cleared.
		return api.logout().thenAccept(session -> {
			sessionKey.set(session.getSessionKey());
			setLoggedIn(false);
			userInfo.set(null);
			notifyStateUpdate();
		});
	}

	/**
	 * Fetches more info about the current api user or the current session.
	 */
	@NonNull
	public CompletableFuture<UserInfo> fetchUserInfo()
	{
		return api.getCurrentSession()
				.thenCompose(session -> {
					sessionKey.set(session.getSessionKey());
					// An empty user id means the session is anonymous, so no user info is
					// requested and the state resolves to logged out.
					if (TextUtils.isEmpty(session.getUserId()))
					{
						userInfo.set(null);
						return CompletableFuture.completedFuture(null);
					}
					else
					{
						return loadUserInfo();
					}
				}).thenApply(info -> {
					// A null info also comes from catchLogoutError when the server demands a
					// login, so that case ends logged out as well.
					setLoggedIn(info != null);
					notifyStateUpdate();
					return info;
				});
	}

	private CompletableFuture<UserInfo> loadUserInfo()
	{
		// The user info future waits for the settings to load too, but only the user info is
		// passed on; a settings failure fails the whole load.
		return api.getUserInfo()
				.thenCombine(userSettings.loadSettings(), (api_userInfo, settings) -> api_userInfo)
				.exceptionally(this::catchLogoutError)
				.thenApply(user -> {
					userInfo.set(user);
					return user;
				});
	}

	@Nullable
	private <T> T catchLogoutError(@NonNull Throwable t)
	{
		// A LOGIN_REQUIRED error is turned into a null result and a logged-out state instead of a
		// failure. Any other error is rethrown unchecked so the future stays exceptional. Stages
		// after the failed call hand the error on wrapped in a CompletionException.
		final Throwable cause = t instanceof CompletionException && t.getCause() != null ? t.getCause() : t;
		if (cause instanceof ApiException
			&& ((ApiException) cause).getApiError() == ApiErrorType.LOGIN_REQUIRED)
		{
			setLoggedIn(false);
			userInfo.set(null);
			notifyStateUpdate();
			return null;
		}
		else if (t instanceof RuntimeException)
		{
			throw (RuntimeException) t;
		}
		else
		{
			throw new RuntimeException(t);
		}
	}

	@NonNull
	public CompletableFuture<UserInfo> updateScreenName(@NonNull String screenName)
	{
		if (!isLoggedIn())
		{
			return CompletableFuture.failedFuture(new ApiException(
					"logged in user required", ApiErrorType.LOGIN_REQUIRED, 500,
					null, null, null, null, null));
		}

		if (TextUtils.isEmpty(screenName))
		{
			return CompletableFuture.failedFuture(new IllegalArgumentException("screen name empty"));
		}

		// The new info is published before the request is sent, and the old one is kept so it can
		// be restored if the request fails.
		UserInfo oldUserInfo = userInfo.get();
		UserInfo newUserInfo = new UserInfo.Builder(oldUserInfo)
				.setScreenName(screenName)
				.build();

		userInfo.set(newUserInfo);
		notifyStateUpdate();

		// A LOGIN_REQUIRED failure has already reset the state in catchLogoutError, so the second
		// handler never sees it and does not restore the old info.
		return api.updateScreenName(screenName)
				.exceptionally(this::catchLogoutError)
				.exceptionally(t -> {
					userInfo.set(oldUserInfo);
					notifyStateUpdate();
					if (t instanceof RuntimeException)
					{
						throw (RuntimeException) t;
					}
					else
					{
						throw new RuntimeException(t);
					}
				}).thenApply(response -> newUserInfo);
	}

	@NonNull
	public CompletableFuture<UserInfo> updateMyTeam(@NonNull String teamId)
	{
		if (!isLoggedIn())
		{
			return CompletableFuture.failedFuture(new ApiException(
					"logged in user required", ApiErrorType.LOGIN_REQUIRED, 500,
					null, null, null, null, null));
		}

		// An empty team id is not rejected here, unlike the screen name and email checks.
		UserInfo oldUserInfo = userInfo.get();
		UserInfo newUserInfo = new UserInfo.Builder(oldUserInfo)
				.setFavoriteTeamId(teamId)
				.build();

		this.userInfo.set(newUserInfo);
		notifyStateUpdate();

		return api.updateMyTeam(teamId)
				.exceptionally(this::catchLogoutError)
				.exceptionally(t -> {
					this.userInfo.set(oldUserInfo);
					notifyStateUpdate();
					if (t instanceof RuntimeException)
					{
						throw (RuntimeException) t;
					}
					else
					{
						throw new RuntimeException(t);
					}
				}).thenApply(response -> newUserInfo);
	}

	@NonNull
	public CompletableFuture<UserInfo> updateEMail(@NonNull String email, @NonNull String password)
	{
		if (!isLoggedIn())
		{
			return CompletableFuture.failedFuture(new ApiException(
					"logged in user required", ApiErrorType.LOGIN_REQUIRED, 500,
					null, null, null, null, null));
		}

		if (TextUtils.isEmpty(email))
		{
			return CompletableFuture.failedFuture(new IllegalArgumentException("email empty"));
		}

		if (TextUtils.isEmpty(password))
		{
			return CompletableFuture.failedFuture(new IllegalArgumentException("password empty"));
		}

		UserInfo oldUserInfo = userInfo.get();
		UserInfo newUserInfo = new UserInfo.Builder(oldUserInfo)
				.setEmail(email)
				.build();

		userInfo.set(newUserInfo);
		notifyStateUpdate();

		// The server needs the previous address, so it is read from the info captured before the
		// optimistic update.
		return api.updateEmail(oldUserInfo.getEmail(), email, password)
				.exceptionally(this::catchLogoutError)
				.exceptionally(t -> {
					userInfo.set(oldUserInfo);
					notifyStateUpdate();
					if (t instanceof RuntimeException)
					{
						throw (RuntimeException) t;
					}
					else
					{
						throw new RuntimeException(t);
					}
				}).thenApply(response -> newUserInfo);
	}

	@NonNull
	public CompletableFuture<UserInfo> updateAvatar(@NonNull String mimeType, @NonNull byte[] imageData)
	{
		if (!isLoggedIn())
		{
			return CompletableFuture.failedFuture(new ApiException(
					"logged in user required", ApiErrorType.LOGIN_REQUIRED, 500,
					null, null, null, null, null));
		}

		// The part after the first "/" becomes the file extension. For example, "image/png" gives
		// the file name "avatar.png".
		if (!mimeType.contains("/"))
		{
			return CompletableFuture.failedFuture(new IllegalArgumentException("not a valid mime type: " + mimeType));
		}


		final RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), imageData);
		final MultipartBody.Part avatarForm = MultipartBody.Part.createFormData("avatar", "avatar." + TextUtils.split(mimeType, "/")[1], fileBody);

		// The avatar is not changed optimistically. The stored info is updated only after the
		// server returns the new URL, and only if there is still a current user info.
		return api.updateAvatar(avatarForm)
				.thenApply(ai -> {
					final UserInfo userInfoCurrent = ApiUser.this.userInfo.get();
					UserInfo newUserInfo = null;
					if (userInfoCurrent != null)
					{
						newUserInfo = new UserInfo.Builder(userInfoCurrent)
								                       .setAvatar(ai.getAvatarUrl())
								                       .build();
						ApiUser.this.userInfo.set(newUserInfo);
						notifyStateUpdate();
					}
					return newUserInfo;
				})
				.exceptionally(this::catchLogoutError);
	}

	/**
	 * Returns the user info of the currently logged in user
	 */
	@Nullable
	public UserInfo getUserInfo()
	{
		return userInfo.get();
	}

	@Nullable
	public String getSessionKey()
	{
		return sessionKey.get();
	}

	/**
	 * Returns whether a user is currently logged in
	 */
	public boolean isLoggedIn()
	{
		return loggedIn.get();
	}

	/**
	 * Call this function to register a listener that will be notified when user-related
	 * data changed.<br/>
	 * <b>Caution:</b><br/>
	 * Callbacks DON'T happen on the main thread!
	 *
	 * @param onUserStateChanged A listener consuming the current logged in state and the current user info (the second
	 *                           remains {@code null}, as long as the first is {@code false}!
	 */
	public void setOnUserStateChangedListener(@Nullable BiConsumer<Boolean, UserInfo> onUserStateChanged)
	{
		synchronized (listenerLock)
		{
			this.onUserStateChangedListener = onUserStateChanged;
		}
	}

	/**
	 * Returns the settigns object of the api_user
	 */
	@NonNull
	public Settings getSettings()
	{
		return userSettings;
	}

	/**
	 * compareAndSet makes only a real transition count. Settings are cleared once when the state
	 * changes from logged in to logged out, not on repeated logout calls.
	 */
	private void setLoggedIn(boolean newLoggedIn)
	{
		if (loggedIn.compareAndSet(!newLoggedIn, newLoggedIn)
		    && !newLoggedIn)
		{
			userSettings.clear();
		}
	}

	/**
	 * Called when a synchronization changed the user settings
	 */
	private void onUserSettingsChanged()
	{
		notifyStateUpdate();
	}

	/**
	 * The listener runs while the lock is held, so it must not call setOnUserStateChangedListener
	 * from another thread and wait for it.
	 */
	private void notifyStateUpdate()
	{
		synchronized (listenerLock)
		{
			final BiConsumer<Boolean, UserInfo> listener = onUserStateChangedListener;
			if (listener != null)
			{
				listener.accept(loggedIn.get(), userInfo.get());
			}
		}
	}
}
