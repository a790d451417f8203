/*
 * Notification channel for soccer game pushes with a fixed id. The name, the description and the
 * primary colour are read once from the given context's resources at construction, and importance
 * is fixed at 4.
 */
package de.cyreno.android.common.notification.push

import android.content.Context

import androidx.core.content.ContextCompat

import de.cyreno.android.common.R
import de.cyreno.android.common.notification.NotificationChannel

class SoccerGameNotificationChannel(context: Context) : NotificationChannel {

    override val id: String = "SoccerGameChannel_1"

    override val name = context.getString(R.string.notification_channel_name_soccer_game)

    override val description = context.getString(R.string.notification_channel_description_soccer_game)

    override val importance = 4

    override val lightColor = ContextCompat.getColor(context, R.color.colorPrimary)

    companion object
}
