/*
 * Converts a receiver track description into the app's track; type strings other than audio or
 * text become UNKNOWN, and a missing language becomes empty.
 */
package de.tv.android.cast

class GoogleCastTrack(castTrack: de.tv.android.cast.messages.CastTrack) : CastTrack {
    private val id: String = "${castTrack.id}"
    override val type: CastTrack.Type =
            castTrack.type.let {
                when {
                    "audio" == it -> CastTrack.Type.AUDIO
                    "text" == it -> CastTrack.Type.TEXT
                    else -> CastTrack.Type.UNKNOWN
                }
            }
    override val active: Boolean = castTrack.isActive
    override val language: String = castTrack.language ?: ""
}
