/*
 * Defines what each reminder offers: its timing values, the intent it opens, and a
 * SerializedReminder that implementing classes can be rebuilt from.
 */
package de.cyreno.android.common.notification.reminder

import android.content.Context
import android.content.Intent

import de.cyreno.android.common.notification.Notifiable

interface ReminderNotifiable : Notifiable {
    val reminderTime: Long
    val reminderValidity: Long

    fun getTargetIntent(context: Context): Intent
    fun serialize(): SerializedReminder
}
