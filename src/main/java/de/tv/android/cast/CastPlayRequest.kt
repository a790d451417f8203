package de.tv.android.cast

import de.cyreno.android.api.models.Channel

/**
 * Data holder for sending info to cast receiver.
 */
data class CastPlayRequest(
    val channel: Channel,

    val deviceId: String,
    val userSessionId: String?,
    val didPlayAd: Boolean,
    val liveTvSessionId: String?,
    val preferredAudioLanguage: String?,
    val preferredTextLanguage: String?
)
