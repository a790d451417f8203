/*
 * Channel settings that AppNotificationRepository copies into a platform channel when none with
 * this id exists.
 */
package de.cyreno.android.common.notification

/**
 * A simplified version of the [android.app.NotificationChannel].
 */
interface NotificationChannel {
    val id: String
    val name: String
    val description: String
    val importance: Int
    /**
     * Android reads the default as off/on milliseconds: no delay, buzz 250, pause 250, buzz 250.
     */
    val vibrationPattern: LongArray get() = DEFAULT_VIBRATE_PATTERN
    val lightColor: Int

    companion object {
        val DEFAULT_VIBRATE_PATTERN: LongArray = longArrayOf(0, 250, 250, 250)
    }
}
