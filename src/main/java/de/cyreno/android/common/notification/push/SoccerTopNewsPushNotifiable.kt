/*
 * Push notifiable for soccer top news, created only from a push subscription and always on a new
 * SoccerNewsNotificationChannel. Like the other notifiables, equals and hashCode use only targetId
 * after an exact class check. Two subscriptions with the same target but a different targetType
 * are therefore equal.
 */
package de.cyreno.android.common.notification.push

import android.content.Context

import de.cyreno.android.api.models.PushSubscription
import de.cyreno.android.common.notification.NotificationChannel

data class SoccerTopNewsPushNotifiable(
    override val notificationChannel: NotificationChannel,
    override val targetId: String,
    override val targetType: String
) : PushNotifiable {

    constructor(context: Context, pushSubscription: PushSubscription) : this(
        SoccerNewsNotificationChannel(context),
        pushSubscription.targetId,
        pushSubscription.targetType
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SoccerTopNewsPushNotifiable

        return targetId == other.targetId
    }

    override fun hashCode(): Int {
        return targetId.hashCode()
    }

    companion object
}
