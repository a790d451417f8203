/*
 * Models a reminder for a subscription plan, created either from a Subscription or rebuilt from a
 * SerializedReminder. When built from a Subscription, IapReminderHelper supplies the reminder time
 * and the validity is zero. serialize writes the fields in the order the second constructor reads
 * them. id, equals and hashCode depend only on planId.
 */
package de.cyreno.android.common.notification.reminder

import android.content.Context
import android.content.Intent

import de.cyreno.android.api.models.Subscription
import de.cyreno.android.common.iap.ui.reminder.IapReminderHelper
import de.cyreno.android.common.iap.ui.reminder.IapReminderReceiver
import de.cyreno.android.common.notification.NotificationChannel

class IapNotifiable(
    val planId: String,
    override val notificationChannel: NotificationChannel,
    override val reminderTime: Long,
    override val reminderValidity: Long,
) : ReminderNotifiable {

    /**
     * Validity is fixed at 0 here, whereas broadcast reminders use the programme's duration.
     */
    constructor(context: Context, subscription: Subscription) : this(
        subscription.planId,
        IapReminderNotificationChannel(context),
        reminderTime = IapReminderHelper.getReminderTime(subscription).millis,
        reminderValidity = 0,
    )

    constructor(context: Context, serializedReminder: SerializedReminder) : this(
        serializedReminder.targetId,
        IapReminderNotificationChannel(context),
        serializedReminder.reminderTime,
        serializedReminder.reminderValidity,
    )

    override val id: String
        get() = IapNotifiable::class.java.name + ':' + planId

    /**
     * Unlike BroadcastNotifiable, no intent flags are added here.
     */
    override fun getTargetIntent(context: Context): Intent =
        IapReminderReceiver.createIntent(context, planId)

    override fun serialize() =
        SerializedReminder(
            javaClass.name,
            planId,
            reminderTime,
            reminderValidity,
        )

    /**
     * Two reminders for the same plan are equal even if their times differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IapNotifiable

        if (planId != other.planId) return false

        return true
    }

    override fun hashCode(): Int {
        return planId.hashCode()
    }

    override fun toString(): String {
        return "IapNotifiable(planId=$planId, notificationChannel=$notificationChannel, reminderTime=$reminderTime, reminderValidity=$reminderValidity)"
    }
}
