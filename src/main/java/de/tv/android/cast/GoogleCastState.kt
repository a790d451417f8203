/*
 * Adapts a received state message, or its absence, into the app's cast state; null gives no
 * channel and an empty track list.
 */
package de.tv.android.cast

import de.tv.android.cast.messages.StateMessage

class GoogleCastState(stateMessage: StateMessage?) : de.tv.android.cast.CastState {
    override val channelId: String? = stateMessage?.channelId
    override val tracks: Collection<de.tv.android.cast.CastTrack> =
            stateMessage?.tracks?.map { GoogleCastTrack(it) }
            ?: emptyList()
}
