/*
 * Firebase messaging service that forwards new push tokens and data messages to the application,
 * but only if the application implements PushApplication. Token updates run asynchronously on a
 * scope the service owns, on the IO dispatcher. Messages are filtered, turned into MessageData and
 * handed over on the calling thread.
 */
package de.tv.android.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives tokens and messages via the Google Play Services.
 *
 * This fires off the coroutine that passes the token to the [PushApplication].
 */
class GooglePushService : FirebaseMessagingService() {

    // TODO: Refactor to shared dispatcher/scope
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            Log.w("GooglePushService", "push token update failed", e)
        }
    )

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("GooglePushService", "onTokenRefresh() called with token: $token")
        applicationContext.let { app ->
            if (app is PushApplication) {
                // The SupervisorJob keeps one failed update from cancelling later ones, and the
                // scope's exception handler logs any failure.
                coroutineScope.launch { app.pushDeviceInfo.onPushTokenUpdated(token) }
            } else {
                Log.w("GooglePushService", "application does not implement PushApplication")
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        application.let { app ->
            if (app is PushApplication) {
                // Only data messages that carry an event_type reach onPushMessage; anything else
                // is dropped silently.
                remoteMessage
                    .takeIf(::isDataMessage)
                    ?.let(::getMessageData)
                    ?.let(app::onPushMessage)
            }
        }
    }

    private fun isDataMessage(remoteMessage: RemoteMessage): Boolean {
        // A message with a notification payload or an empty data map is not treated as a data
        // message.
        return remoteMessage.notification == null && remoteMessage.data.isNotEmpty()
    }

    private fun getMessageData(remoteMessage: RemoteMessage): MessageData? {
        // The other keys are optional and become null when absent.
        val eventType = remoteMessage.data["event_type"] ?: return null
        return MessageData(
            eventType = eventType,
            message = remoteMessage.data["message"],
            relatedId = remoteMessage.data["related_id"],
            targetId = remoteMessage.data["target_id"]
        )
    }
}
