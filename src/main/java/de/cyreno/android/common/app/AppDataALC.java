package de.cyreno.android.common.app;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java8.util.concurrent.CompletableFuture;

/**
 * Keeps the app config fresh while the app is in the foreground: reloads it when an activity is
 * resumed after the app was in the background, and then every few minutes.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppDataALC extends UpdateALC {

	/**
	 * Ten minutes between two reloads.
	 */
	private static final int UPDATE_INTERVAL_MS = 10 * 60 * 1000;

	@Bean
	AppSettings appSettings;

	@Override
	protected int getUpdateInterval() {
		// In milliseconds: 10 * 60 * 1000 = 600,000.
		return UPDATE_INTERVAL_MS;
	}

	/**
	 * A failed reload keeps the config of the last one; the next round tries again.
	 */
	@Override
	protected CompletableFuture<?> onUpdate() {
		// exceptionally turns any failure into a null result, so the returned future always
		// completes normally.
		return appSettings.fetch().exceptionally(e -> null);
	}
}
