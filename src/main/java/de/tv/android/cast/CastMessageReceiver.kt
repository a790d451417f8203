/*
 * Routes custom Cast channel messages to handlers by type: each message text is split at its first
 * colon into a type and a payload. The payload goes to the handler registered for that type, and
 * anything else is logged and dropped.
 */
package de.tv.android.cast

import android.util.Log
import com.google.android.gms.cast.Cast
import java.util.HashMap
import java.util.regex.Pattern

class CastMessageReceiver : Cast.MessageReceivedCallback {
    private val receivers = HashMap<String, MessageReceiver>()

    override fun onMessageReceived(sender: com.google.android.gms.cast.CastDevice, namespace: String, message: String) {
        val matcher = MESSAGE_FORMAT.matcher(message)
        if (!matcher.find()) {
            Log.d(TAG, "onMessageReceived: invalid message received: $message")
            return
        }
        val messageType = matcher.group(1)
        val data = matcher.group(2)

        val receiver = messageType?.let { receivers[it] }
        if (receiver == null) {
            Log.d(TAG, "onMessageReceived: unknown message type: $messageType")
            return
        }
        Log.d(TAG, String.format("onMessageReceived: received message '%s' with payload: \n%s", messageType, data))

        data?.let { receiver.onMessage(it) }
    }

    fun registerReceiver(type: String, receiver: MessageReceiver) {
        // A later registration for the same type replaces the earlier one.
        receivers[type] = receiver
    }

    companion object {
        private const val TAG: String = "CastMessageReceiver"
        /**
         * The lazy first group stops at the first colon, so "a:b:c" gives type "a" and payload
         * "b:c"; text without a colon is rejected.
         */
        private val MESSAGE_FORMAT: Pattern = Pattern.compile("^(.+?):(.*)$")
    }
}
