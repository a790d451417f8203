/*
 * Describes the notification channel used for broadcast reminders: a fixed id, localized name and
 * description, high importance and the primary colour as light.
 */
package de.cyreno.android.common.notification.reminder

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import de.cyreno.android.common.R
import de.cyreno.android.common.notification.NotificationChannel

class BroadcastReminderNotificationChannel(context: Context) : NotificationChannel {
    override val id: String =
            "BroadcastReminder_1"
    /**
     * Name, description and light colour are resolved once, from the context given to the
     * constructor.
     */
    override val name: String =
            context.getString(R.string.notification_channel_name_broadcast)
    override val description: String =
            context.getString(R.string.notification_channel_description_broadcast)
    /**
     * Unlike the other properties, this is a getter that returns the same constant on every read.
     */
    override val importance: Int
            get() = NotificationManagerCompat.IMPORTANCE_HIGH
    override val lightColor: Int =
            ContextCompat.getColor(context, R.color.colorPrimary)

    companion object
}
