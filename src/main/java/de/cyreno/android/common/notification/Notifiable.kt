/*
 * Something notifications can be switched for, identified by id and tied to one channel.
 */
package de.cyreno.android.common.notification

interface Notifiable {
    val id: String
    val notificationChannel: NotificationChannel
}
