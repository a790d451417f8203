/*
 * Starts casting a live TV channel: gathers the device UUID, the acting user's session key and the
 * saved audio and subtitle track settings for that channel, then passes them as one
 * CastPlayRequest to playChannel.
 */
@file:JvmName("CastChannelKt")

package de.cyreno.android.common.cast.controller

import android.content.Context
import de.cyreno.android.api.models.Channel
import de.cyreno.android.common.app.UUIDManager_
import de.cyreno.android.common.livetv.settings.AudioTrackSetting
import de.cyreno.android.common.livetv.settings.StreamSettingsPreferences_
import de.cyreno.android.common.livetv.settings.SubtitleTrackSetting
import de.cyreno.android.common.user.ActingUser_
import de.tv.android.cast.CastConnection
import de.tv.android.cast.CastPlayRequest

/**
 * Generates Java overloads, so Java callers may omit didPlayAd, which then is false, and
 * liveTvSessionId, which then is null.
 */
@JvmOverloads
fun CastConnection.castChannel(context: Context, channel: Channel, didPlayAd: Boolean = false, liveTvSessionId: String? = null) {
    val uuidManager = UUIDManager_.getInstance_(context)
    val actingUser = ActingUser_.getInstance_(context)
    val streamSettingsPreferences = StreamSettingsPreferences_.getInstance_(context)
    // Track settings are keyed by channel id, so each channel keeps its own saved audio and
    // subtitle choice.
    val audioTrackSetting = AudioTrackSetting(channel.id)
    val audiotrack = streamSettingsPreferences.getSetting(audioTrackSetting).value
    val subtitleTrackSetting = SubtitleTrackSetting(channel.id)
    val subtitletrack = streamSettingsPreferences.getSetting(subtitleTrackSetting).value
    // Arguments are positional and must follow the CastPlayRequest constructor's order.
    playChannel(
        CastPlayRequest(
            channel,
            uuidManager.uuid,
            actingUser.sessionKey,
            didPlayAd,
            liveTvSessionId,
            audiotrack,
            subtitletrack,
        ),
    )
}
