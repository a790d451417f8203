package de.cyreno.android.common.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.cyreno.android.api.models.AppConfig;
import de.cyreno.android.common.api.connector.CFApi;

import java8.util.concurrent.CompletableFuture;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Holds the app configuration sent by the backend. fetch() loads it (first during app start, then
 * again from AppDataALC); get() returns the latest one and configData emits each new one.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppSettings {

	@Bean
	CFApi api;

	private final MutableLiveData<AppConfig> configData = new MutableLiveData<>();

	/**
	 * The latest config; before the first fetch has completed, a config of defaults.
	 */
	@NonNull
	public AppConfig get() {
		final AppConfig config = configData.getValue();
		// Returns a new defaults object on every call, so changes made to it are lost.
		return config != null ? config : new AppConfig();
	}

	/**
	 * Emits null until the first config arrives.
	 */
	@NonNull
	public LiveData<AppConfig> getConfigData() {
		return configData;
	}

	/**
	 * Loads the config from the backend; the future fails when the request fails.
	 */
	public CompletableFuture<AppConfig> fetch() {
		return api.methods().getAppConfig().thenApply(config -> {
			// The future completes on the HTTP client's thread, where setValue is not allowed.
			// Because postValue applies the value on the main thread later, get() can still return
			// the old config for a moment.
			configData.postValue(config);
			return config;
		});
	}
}
