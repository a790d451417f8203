/*
 * Resolves a device ID from a push token. getDeviceId takes the token from the subclass's
 * getPushToken or from the token stored in preferences under "token". It reuses the delegate's
 * device ID while the token is unchanged. Otherwise it re-registers through onPushTokenUpdated,
 * then stores the token.
 */
package de.tv.android.push

import android.content.Context
import androidx.core.content.edit
import de.tv.android.logging.logd

abstract class PushDeviceTokenAdapter(
    private val context: Context,
    private val delegate: PushDeviceInfo,
) : PushDeviceInfo {

    final override suspend fun onPushTokenUpdated(token: String): String {
        logd("PushDeviceTokenAdapter", "push token updated: $token")
        return delegate.onPushTokenUpdated(token)
    }

    private var didUpdateTokenOnce = false

    abstract suspend fun getPushToken(): String

    final override suspend fun getDeviceId(): String {
        val storedToken = getPreferences(context).getString("token", null)
        var token = storedToken
        // The token is fetched fresh if none is stored or this instance has not yet confirmed one;
        // after that the stored token is used without calling getPushToken.
        if (token == null || !didUpdateTokenOnce) {
            token = getPushToken()

            didUpdateTokenOnce = token == storedToken
        }

        logd("PushDeviceTokenAdapter", "using push token: $token")

        // The delegate's device ID is only reused while the push token is unchanged
        val deviceId = runCatching { delegate.getDeviceId() }.getOrNull()
        if (deviceId != null && storedToken == token) {
            logd("PushDeviceTokenAdapter", "using push device ID: $deviceId")
            return deviceId
        }

        // The token is stored only after this succeeds, so a throw here leaves the old token and
        // the next call retries.
        val ret = onPushTokenUpdated(token)
        getPreferences(context).edit {
            putString("token", token)
        }
        didUpdateTokenOnce = true
        logd("PushDeviceTokenAdapter", "using push device ID: $ret")
        return ret
    }
}
