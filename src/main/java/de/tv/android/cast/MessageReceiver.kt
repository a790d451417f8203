/*
 * Callback that receives one raw message as a string.
 */
package de.tv.android.cast

public fun interface MessageReceiver {
    public fun onMessage(message: String)
}
