package de.cyreno.android.common.notification.push

import de.cyreno.android.common.notification.Notifiable

/**
 * A [Notifiable] bound to a push subscription target. The [id] defaults to the fully qualified
 * class name of the implementation class followed by the [targetId].
 */
interface PushNotifiable : Notifiable {

    val targetId: String

    val targetType: String

    /**
     * Example: a SoccerGamePushNotifiable with targetId "42" gets the id
     * "de.cyreno.android.common.notification.push.SoccerGamePushNotifiable:42", so equal target
     * ids in different classes never collide.
     */
    override val id: String
        get() = "${javaClass.name}:$targetId"
}
