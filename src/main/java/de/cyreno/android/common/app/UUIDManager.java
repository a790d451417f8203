package de.cyreno.android.common.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.deviceid.DeviceID;
import de.cyreno.android.deviceid.LegacyDeviceId;

import java.util.UUID;

/**
 * Generating and managing a UUID
 * A UUID stored in the legacy deviceUuid setting is used if present
 */

public class UUIDManager {

	/**
	 * Static cache, so every instance returns the same ID once one has been computed in this
	 * process.
	 */
	private static String cachedUUID;

	UUIDManager_.PreferenceStore_ preferenceStore;

	Context context;

	/** DeviceId implementation backed by legacy storage */
	private class LegacyDeviceIdImpl implements LegacyDeviceId {
		@Nullable
		@Override
		public UUID getLegacyDeviceId(@NonNull Context context) {
			// The stored value is ignored if it is missing or not a valid UUID string; DeviceID
			// then decides on its own ID.
			String uuid = preferenceStore.deviceUuid().getOr(null);
			if (uuid != null) {
				try {
					return UUID.fromString(uuid);
				} catch (IllegalArgumentException e) {
					// Ignore
				}
			}
			return null;
		}
	}

	public String getUUID() {
		// This check is not synchronized, so concurrent first calls may each compute the ID.
		if (cachedUUID == null) {
			LegacyDeviceId legacyImpl = new LegacyDeviceIdImpl();
			DeviceID deviceID = new DeviceID(legacyImpl);
			cachedUUID = deviceID.getDeviceId(context).toString();
		}
		return cachedUUID;
	}

}
