/*
 * Keeps the logged-in user's settings in memory and keeps them in step with the server.
 * loadSettings fetches the remote settings and passes them to synchronize, which merges them key
 * by key under settingsLock. Keys that exist only locally, or whose local entry is newer, are
 * queued for upload. setSetting writes locally and queues the changed entry the same way. Queued
 * entries go into pendingRemoteUpdate, and one delayed call sends them about a second later. clear
 * drops the local values and the queue.
 */
package de.cyreno.android.user;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.json.ConfiguredObjectMapper;
import de.cyreno.android.api.models.UserSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;

/**
 * An object that holds the settings for a (logged in) api_user.
 *
 * The settings are kept locally, but also get synced with the api
 */
class ApiUserSettings implements Settings
{
	/**
	 * This is the object matching the json structure of the shared settings
	 */
	@NonNull
	private UserSettings settings;

	@NonNull
	private final Object settingsLock = new Object();

	@NonNull
	private final CyrenoApi api;

	@NonNull
	private final Runnable onSettingsChangedListener;

	/**
	 * Setting keys mapped to entry maps that are waiting to be uploaded. It is null when nothing
	 * is queued.
	 */
	@Nullable
	private Map<String, Map<String, Object>> pendingRemoteUpdate;

	/**
	 * The most recent delayed upload. Each updateRemoteSettings call replaces it.
	 */
	@Nullable
	private CompletableFuture remoteUpdateCall;


	/**
	 * Creates a new empty settings object
	 *
	 * @param onSettingsChangedListener A callback that will be notified when the settings changed.
	 *                                  <b>Caution:</b> this callback does not run on the main thread
	 */
	ApiUserSettings(@NonNull CyrenoApi api, @NonNull Runnable onSettingsChangedListener)
	{
		this.api = api;
		this.onSettingsChangedListener = onSettingsChangedListener;
		settings = new UserSettings();
	}

	/**
	 * Loads the settings of the api_user
	 */
	CompletableFuture<Settings> loadSettings()
	{
		return api.getUserSettings()
				.thenApply(userSettingsContainer -> userSettingsContainer.settings)
				.thenApply(us -> {
					// The merge runs before the future completes, so callers of loadSettings
					// already see the merged values.
					synchronize(us);
					return this;
				});
	}

	/**
	 * Compare the local settings with new ones
	 *
	 * @param newSettings the new settings from the network
	 */
	protected void synchronize(UserSettings newSettings)
	{
		boolean changed = false;
		Map<String, Map<String, Object>> copiesForUpdate = new HashMap<>();
		synchronized(settingsLock)
		{
			// Takes the union of local and remote keys, so every key found on either side is
			// visited once.
			Set<String> keys = new HashSet<>();
			keys.addAll(this.settings.getSettingsKeys());
			keys.addAll(newSettings.getSettingsKeys());

			for (String key : keys)
			{
				if (!this.settings.hasSetting(key))
				{
					this.settings.setSettingsEntry(newSettings.getSettingsEntry(key));
					changed = true;
				}
				else if (!newSettings.hasSetting(key))
				{
					// A key that exists only locally is sent to the server rather than dropped.
					copiesForUpdate.put(key, this.settings.getSettingsEntry(key).getMap());
				}
				else
				{
					final UserSettings.SettingsEntry myEntry = this.settings.getSettingsEntry(key);
					final UserSettings.SettingsEntry newEntry = newSettings.getSettingsEntry(key);
					if (!Objects.equals(myEntry, newEntry))
					{
						// If local time is 200 and remote time is 150, the local entry is
						// uploaded. If both times are 150 but the contents differ, the comparison
						// is strictly greater, so the remote entry wins.
						if (myEntry.getTime() > newEntry.getTime())
						{
							copiesForUpdate.put(key, myEntry.getMap());
						}
						else
						{
							settings.setSettingsEntry(newEntry);
							changed = true;
						}
					}
				}
			}
		}

		// The listener runs outside settingsLock.
		if (changed)
		{
			onSettingsChangedListener.run();
		}

		if (!copiesForUpdate.isEmpty())
		{
			updateRemoteSettings(copiesForUpdate);
		}
	}

	private void updateRemoteSettings(Map<String, Map<String, Object>> copiesForUpdate)
	{
		synchronized(settingsLock)
		{
			if (pendingRemoteUpdate == null)
			{
				pendingRemoteUpdate = copiesForUpdate;
			}
			else
			{
				// When both batches hold the same key, the map from the newer batch replaces the
				// earlier one.
				pendingRemoteUpdate.putAll(copiesForUpdate);
			}
		}

		if (remoteUpdateCall != null)
		{
			// Cancels the earlier delayed upload, because the new call below sends the merged
			// queue instead.
			remoteUpdateCall.cancel(true);
		}


		// After 1000 ms this reads whatever is queued. A null queue, for example after clear,
		// sends nothing.
		remoteUpdateCall = CompletableFuture.supplyAsync(() -> pendingRemoteUpdate,
		                                                 CompletableFuture.delayedExecutor(1000, TimeUnit.MILLISECONDS))
				.thenCompose(map -> {
					if (map == null)
					{
						return null;
					}
					else
					{
						Map<String, Object> topmap;
						synchronized (settingsLock)
						{
							// The queue is copied and reset in one locked step, so entries queued
							// afterwards start a new batch.
							topmap = new HashMap<>(map);
							pendingRemoteUpdate = null;
						}
						// The "_version" key sits beside the setting keys and matches the "2"
						// passed to setUserSettings.
						topmap.put("_version", 2);
						try
						{
							final String newSettings = ConfiguredObjectMapper.getInstance().writeValueAsString(topmap);
							if(!TextUtils.isEmpty(newSettings)){
								return api.setUserSettings("2", newSettings);
							}
						}
						catch (JsonProcessingException e)
						{
						}
						return null;
					}
				});
	}

	@Override
	public <T> T getSetting(String name, T defaultValue)
	{
		final Object obj = settings.getSetting(name, defaultValue);
		// If the default is the Integer 5 and the stored value is "abc", this returns 5.
		if (defaultValue.getClass().isInstance(obj))
		{
			return (T) obj;
		}
		else
		{
			return defaultValue;
		}
	}

	@Nullable
	@Override
	public DateTime getLastUpdateTime(String name)
	{
		return settings.getLastUpdateTime(name);
	}

	@Override
	public void setSetting(String name, Object value)
	{
		final Map<String, Object> map = settings.setSetting(name, value);
		final Map<String, Map<String, Object>> copyForUpdate = new HashMap<>();
		copyForUpdate.put(name, map);
		updateRemoteSettings(copyForUpdate);
	}

	void clear()
	{
		// After clear, nothing from the previous settings remains queued for upload.
		if (remoteUpdateCall != null)
		{
			remoteUpdateCall.cancel(true);
		}

		synchronized (settingsLock)
		{
			settings = new UserSettings();
			pendingRemoteUpdate = null;
		}
	}
}
