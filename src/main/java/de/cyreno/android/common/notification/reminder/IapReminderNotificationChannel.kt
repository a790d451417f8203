/*
 * Describes the notification channel used for subscription reminders: a fixed id, localized name
 * and description, high importance and a light primary colour.
 */
package de.cyreno.android.common.notification.reminder

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import de.cyreno.android.common.R
import de.cyreno.android.common.notification.NotificationChannel

class IapReminderNotificationChannel(context: Context) : NotificationChannel {
    override val id: String =
        "IapReminder_1"
    override val name: String =
        context.getString(R.string.notification_channel_name_iap)
    override val description: String =
        context.getString(R.string.notification_channel_description_iap)
    override val importance: Int
        get() = NotificationManagerCompat.IMPORTANCE_HIGH
    /**
     * The broadcast channel uses colorPrimary here, so the two reminder kinds differ in light
     * colour.
     */
    override val lightColor: Int =
        ContextCompat.getColor(context, R.color.colorPrimaryLight)

    companion object
}
