/*
 * Models a reminder for one broadcast, created either from a Broadcast or rebuilt from a
 * SerializedReminder. When built from a Broadcast, it derives the reminder time and the validity
 * window from the broadcast's start and end times. serialize stores the class name, the broadcast
 * id, the time and the validity, which the second constructor reads back. Identity uses
 * broadcastId alone, so reminders for the same broadcast with different times count as equal.
 */
package de.cyreno.android.common.notification.reminder

import android.content.Context
import android.content.Intent

import de.cyreno.android.api.models.Broadcast
import de.cyreno.android.common.epg.reminder.BroadcastReminderReceiver
import de.cyreno.android.common.notification.NotificationChannel

import org.joda.time.Minutes
import org.joda.time.ReadablePeriod

class BroadcastNotifiable(
    val broadcastId: String,
    override val notificationChannel: NotificationChannel,
    override val reminderTime: Long,
    override val reminderValidity: Long
) : ReminderNotifiable {

    companion object {
        private val PRE_START_PERIOD: ReadablePeriod = Minutes.minutes(5)
    }

    /**
     * Example: a broadcast runs 20:00–21:00. At 19:50 the reminder falls at 19:55. At 19:57, 19:55
     * is already past, so it falls at 20:00. In both cases validity is the broadcast's duration,
     * 3,600,000 ms.
     */
    constructor(context: Context, broadcast: Broadcast) : this(
        broadcast.id,
        BroadcastReminderNotificationChannel(context),
        // remind shortly before the start, or at the start if that moment has already passed
        (broadcast.starttime.minus(PRE_START_PERIOD)
            .takeUnless { it.isBeforeNow }
            ?: broadcast.starttime)
            .millis,
        broadcast.endtime.millis - broadcast.starttime.millis
    )

    constructor(context: Context, serializedReminder: SerializedReminder) : this(
        serializedReminder.targetId,
        BroadcastReminderNotificationChannel(context),
        serializedReminder.reminderTime,
        serializedReminder.reminderValidity
    )

    override val id: String
        get() = BroadcastNotifiable::class.java.name + ':' + broadcastId

    /**
     * The returned intent targets BroadcastReminderReceiver with the broadcast id and carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    override fun getTargetIntent(context: Context): Intent =
        BroadcastReminderReceiver.createIntent(context, broadcastId)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

    override fun serialize() =
        SerializedReminder(
            javaClass.name,
            broadcastId,
            reminderTime,
            reminderValidity
        )

    /**
     * Channel, reminder time and validity are ignored, which matches hashCode and id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BroadcastNotifiable

        if (broadcastId != other.broadcastId) return false

        return true
    }

    override fun hashCode(): Int {
        return broadcastId.hashCode()
    }

    override fun toString(): String =
        "BroadcastNotifiable(broadcastId=$broadcastId, notificationChannel=$notificationChannel, reminderTime=$reminderTime, reminderValidity=$reminderValidity)"

}
