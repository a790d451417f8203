/*
 * Push notifiable for a soccer team, created from a team, a competition team or a push
 * subscription. Every constructor uses SoccerGameNotificationChannel, so team pushes share the
 * game channel's settings. Equality and hash rest on targetId alone, under an exact class check.
 */
package de.cyreno.android.common.notification.push

import android.content.Context

import de.cyreno.android.api.models.PushSubscription
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerTeam
import de.cyreno.android.common.notification.NotificationChannel

data class SoccerTeamPushNotifiable(
    override val notificationChannel: NotificationChannel,
    override val targetId: String,
    override val targetType: String
) : PushNotifiable {

    constructor(context: Context, soccerTeam: SoccerTeam) : this(
        SoccerGameNotificationChannel(context),
        soccerTeam.id,
        "football_team"
    )

    /**
     * Takes teamId as the target, so this equals a SoccerTeam-built instance whenever that team's
     * id is the same string.
     */
    constructor(context: Context, soccerCompetitionTeam: SoccerCompetitionTeam) : this(
        SoccerGameNotificationChannel(context),
        soccerCompetitionTeam.teamId,
        "football_team"
    )

    constructor(context: Context, pushSubscription: PushSubscription) : this(
        SoccerGameNotificationChannel(context),
        pushSubscription.targetId,
        pushSubscription.targetType
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SoccerTeamPushNotifiable

        return targetId == other.targetId
    }

    override fun hashCode(): Int {
        return targetId.hashCode()
    }
}
