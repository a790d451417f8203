package de.tv.android.cast

/**
 * Snapshot of what the receiver is playing, as read from the cast session.
 */
interface CastState {
    /**
     * Get channel id currently casting
     *
     * @return channel id
     */
    val channelId: String?

    /**
     * Get all available tracks or null
     *
     * @return track instances or null
     */
    val tracks: Collection<CastTrack>?
}
