/*
 * Implements NotificationRepository by delegating every call to a push repository and a reminder
 * repository, both built from the constructor arguments. The active list joins both sources' flows
 * with the imported plus helper. A notifiable's state merges the latest state from each source
 * through NotificationState.minus. Enabling a notifiable first makes sure its Android notification
 * channel exists and then switches both sources; disabling only switches the sources.
 */
package de.cyreno.android.common.notification

import android.app.NotificationChannel as Channel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import de.cyreno.android.common.helper.plus
import de.cyreno.android.common.notification.push.PushNotificationRepository
import de.cyreno.android.common.notification.reminder.ReminderNotificationRepository
import de.tv.android.data.push.PushSubscriptionRepository
import de.tv.android.push.PushDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class AppNotificationRepository(private val context: Context, dataScope: CoroutineScope, pushDeviceInfo: PushDeviceInfo, pushSubscriptionRepository: PushSubscriptionRepository) : NotificationRepository {
    private val pushNotificationRepository = PushNotificationRepository(context, dataScope, pushDeviceInfo, pushSubscriptionRepository)
    private val reminderNotificationRepository = ReminderNotificationRepository(context)

    override val activeNotifications: Flow<List<Notifiable>> = pushNotificationRepository.activeNotifications + reminderNotificationRepository.activeNotifications

    override fun getNotificationState(notifiable: Notifiable): Flow<NotificationState> {
        // combine emits only after both flows have emitted once, then again on each new value from
        // either; minus keeps the earlier enum entry, so push ACTIVE and reminder INACTIVE give
        // ACTIVE.
        return combine(pushNotificationRepository.getNotificationState(notifiable), reminderNotificationRepository.getNotificationState(notifiable)) { pushState, reminderState ->
            pushState - reminderState
        }
    }

    override suspend fun setNotification(notifiable: Notifiable, active: Boolean) {
        if (active) {
            // The channel is created before either source is enabled, so notifications posted
            // afterwards already have their channel.
            assureNotificationChannel(notifiable)
        }
        // The two calls run in sequence; if the push call throws, the reminder source is not
        // updated.
        pushNotificationRepository.setNotification(notifiable, active = active)
        reminderNotificationRepository.setNotification(notifiable, active = active)
    }

    private fun assureNotificationChannel(notifiable: Notifiable) {
        val notificationManager = NotificationManagerCompat.from(context)
        var notificationChannel: Channel? = null
        // Any error from the lookup is swallowed and treated like a missing channel.
        try {
            notificationChannel = notificationManager.getNotificationChannel(notifiable.notificationChannel.id)
        } catch (_: Throwable) {
        }
        // Channels exist only from API 26 (O) on, so older devices get none; a channel that
        // already exists is left unchanged, even if the notifiable's settings differ.
        if (notificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = Channel(notifiable.notificationChannel.id, notifiable.notificationChannel.name, notifiable.notificationChannel.importance).apply {
                description = notifiable.notificationChannel.description
                vibrationPattern = notifiable.notificationChannel.vibrationPattern
                lightColor = notifiable.notificationChannel.lightColor
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
