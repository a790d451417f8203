/*
 * Contract for watching the active notifiables, following one notifiable's state as a flow, and
 * switching it on or off.
 */
package de.cyreno.android.common.notification

import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    val activeNotifications: Flow<List<Notifiable>>

    fun getNotificationState(notifiable: Notifiable): Flow<NotificationState>

    suspend fun setNotification(notifiable: Notifiable, active: Boolean)
}
