/*
 * Registers the push token with the backend and keeps the returned device id in shared preferences
 * under "deviceId", where getDeviceId reads it back.
 */
package de.tv.android.push

import android.content.Context
import androidx.core.content.edit
import de.cyreno.android.kapi.CyrenoApi

class ApiPushDeviceTokenAdapter(
    private val context: Context,
    private val api: CyrenoApi
) : PushDeviceInfo {
    private val supported = true

    override suspend fun onPushTokenUpdated(token: String): String {
        // With a stored id, the existing device is updated; with none, getDeviceId throws and a
        // new device is created. Other API errors propagate, and nothing is stored.
        val deviceId = try {
            getDeviceId()
                .let { api.updatePushDevice(token, it) }
                .device.id
        } catch (e: DeviceIDNotFoundException) {
            api.createPushDevice(token).device.id
        }

        getPreferences(context).edit {
            putString("deviceId", deviceId)
        }

        return deviceId
    }

    override suspend fun getDeviceId(): String {
        return getPreferences(context)
            .getString("deviceId", null)
            ?: throw DeviceIDNotFoundException()
    }
}
