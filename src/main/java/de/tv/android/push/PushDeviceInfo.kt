package de.tv.android.push

interface PushDeviceInfo {
    /**
     * Retrieve the device id.
     *
     * @throws DeviceIDNotFoundException if push token was not yet synced.
     */
    suspend fun getDeviceId(): String

    /**
     * Called when the push token got retrieved.
     *
     * This method is called from a background thread.
     *
     * It returns the device id that we get from the backend.
     * You can use this as **cheap** way to get your device ID.
     *
     * @param token The push token that was received.
     * @return The serverside device id.
     */
    suspend fun onPushTokenUpdated(token: String): String
}
