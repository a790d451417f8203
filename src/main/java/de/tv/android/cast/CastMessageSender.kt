/*
 * Sends a serialized sender message over a given cast session on the single namespace fixed at
 * construction, logging each send first.
 */
package de.tv.android.cast

import android.util.Log
import com.google.android.gms.cast.framework.CastSession

class CastMessageSender(private val namespace: String) {

    fun sendMessage(
        session: CastSession,
        message: SenderMessage
    ) {
        Log.d(TAG, "sendMessage() called with: session = [$session], message = [$message]")
        session.sendMessage(namespace, message.serialize())
    }

    companion object {
        private const val TAG: String = "CastMessageSender"
    }
}
