/*
 * Push notifiable for a single soccer game, built from a game or from a push subscription, always
 * on a new SoccerGameNotificationChannel. Equality and hash use only targetId, so channel and
 * targetType are ignored: a game-built instance of type "football_game" equals a
 * subscription-built one with the same id string.
 */
package de.cyreno.android.common.notification.push

import android.content.Context

import de.cyreno.android.api.models.PushSubscription
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.notification.NotificationChannel

data class SoccerGamePushNotifiable(
    override val notificationChannel: NotificationChannel,
    override val targetId: String,
    override val targetType: String
) : PushNotifiable {

    constructor(context: Context, soccerGame: SoccerGame) : this(
        SoccerGameNotificationChannel(context),
        soccerGame.id.toString(),
        "football_game"
    )

    constructor(context: Context, pushSubscription: PushSubscription) : this(
        SoccerGameNotificationChannel(context),
        pushSubscription.targetId,
        pushSubscription.targetType
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class match means a team notifiable with the same targetId never equals this
        // one.
        if (javaClass != other?.javaClass) return false

        other as SoccerGamePushNotifiable

        return targetId == other.targetId
    }

    override fun hashCode(): Int {
        return targetId.hashCode()
    }
}
