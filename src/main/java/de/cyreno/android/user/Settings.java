package de.cyreno.android.user;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * This is the read and write view of per-user settings that the app sees; the sync with the server
 * is hidden behind it.
 */
public interface Settings
{
	/**
	 * Returns the setting value for the given name, or the default value if no such name exists.
	 * The type of the default value will be used to determine the correct type of the setting.
	 *
	 * @param name The setting name
	 * @param def  The default value, which will be returned, if there is no setting with the given name
	 * @return Either the saved setting value or the given default value
	 */
	<T> T getSetting(String name, T def);

	/**
	 * Returns the last update time for a given setting name
	 *
	 * @return the DateTime object or null, if there is no such entry with that name
	 */
	@Nullable
	DateTime getLastUpdateTime(String name);

	/**
	 * Sets a setting, overwriting an old value, if necessary.
	 *
	 * @param name  The setting name
	 * @param value The new value of the setting
	 */
	void setSetting(String name, Object value);
}
