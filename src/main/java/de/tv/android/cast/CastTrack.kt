package de.tv.android.cast

interface CastTrack {

    /**
     * Track type
     */
    val type: Type

    /**
     * Track language
     */
    val language: String?

    /**
     * Is this track activated
     */
    val active: Boolean

    /**
     * UNKNOWN covers tracks that are neither audio nor text.
     */
    enum class Type {
        AUDIO,
        TEXT,
        UNKNOWN
    }
}
