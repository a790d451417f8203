package de.cyreno.android.common.user;

import de.cyreno.android.common.app.UpdateALC;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java8.util.concurrent.CompletableFuture;

/**
 * Keeps the user data fresh while the app is in the foreground: reloads the session, the user
 * info and the account settings when an activity is resumed after the app was in the background,
 * and then every few minutes. Changes reach the app through {@link ActingUser#EVENT_BUS}.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UserDataALC extends UpdateALC {

	/**
	 * Ten minutes between two reloads.
	 */
	private static final int UPDATE_INTERVAL_MS = 10 * 60 * 1000;

	@Bean
	ActingUser actingUser;

	@Override
	protected int getUpdateInterval() {
		// 10 * 60 * 1000 = 600000 ms.
		return UPDATE_INTERVAL_MS;
	}

	/**
	 * A failed reload keeps the data of the last one; the next round tries again.
	 */
	@Override
	protected CompletableFuture<?> onUpdate() {
		// The UserInfo result is not used here; subscribers learn of changes through the event
		// bus.
		return actingUser.loadInitialData();
	}
}
