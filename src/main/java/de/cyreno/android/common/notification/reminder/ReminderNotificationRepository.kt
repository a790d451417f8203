/*
 * Stores reminder notifiables as JSON strings in private shared preferences, keyed by their id,
 * and schedules a wake-up alarm for each one. The repository registers itself as a listener on
 * those preferences, so every write or removal re-reads the whole store into the state flow that
 * backs activeNotifications. Reading also drops expired entries, which removes them and cancels
 * their alarms. On creation it moves legacy reminders into this store once.
 */
package de.cyreno.android.common.notification.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import de.cyreno.android.common.epg.reminder.BroadcastReminder
import de.cyreno.android.common.helper.JsonUtil
import de.cyreno.android.common.helper.JsonUtil_
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_
import de.cyreno.android.common.notification.Notifiable
import de.cyreno.android.common.notification.NotificationRepository
import de.cyreno.android.common.notification.NotificationState
import de.cyreno.android.common.reminder.ReminderManager
import de.cyreno.android.common.reminder.ReminderManager_

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

class ReminderNotificationRepository(private val context: Context) : NotificationRepository,
	SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Besides the reminder entries, this file also holds the Boolean migrateLegacy flag, which the
	 * reader skips because it is not a String.
	 */
	private val preferences = context.getSharedPreferences("reminder_store2", Context.MODE_PRIVATE)

	private val jsonUtil: JsonUtil = JsonUtil_.getInstance_(context)

	private val debugOverrideUtil: DebugOverrideUtil = DebugOverrideUtil_.getInstance_(context)

	private val alarmManager: AlarmManager by lazy {
		ContextCompat.getSystemService(context, AlarmManager::class.java)!!
	}

	private val reminderManager: ReminderManager by lazy {
		ReminderManager_.getInstance_(context)
	}

	/**
	 * This must stay below preferences, jsonUtil and debugOverrideUtil, because readAllReminders
	 * uses them while this initializer runs.
	 */
	private val data = MutableStateFlow(readAllReminders())

	override val activeNotifications: Flow<List<Notifiable>> = data

	@Suppress("DEPRECATION")
	private fun migrateLegacyReminders() {
		// The flag is written only after every legacy reminder has been moved, so an interrupted
		// migration runs again.
		if (preferences.getBoolean("migrateLegacy", false)) return

		// get all existing legacy reminders
		val reminders = reminderManager.allReminders
			.map { it.payload }
			.filterIsInstance<BroadcastReminder.Payload>()
			.map { BroadcastReminder(it) }

		// remove all legacy reminders
		reminders.forEach { reminderManager.unsetReminder(it) }

		// create notifiables for all legacy reminders
		val notifiables = reminders.map { (it.payload as BroadcastReminder.Payload).broadcast }.map { BroadcastNotifiable(context, it) }

		// set notifiables as live notifications
		notifiables.forEach { syncSetNotification(it, true) }

		preferences.edit {
			putBoolean("migrateLegacy", true)
		}
	}

	private fun syncSetNotification(notifiable: Notifiable, active: Boolean) {
		// Notifiables of any other type are ignored for both setting and clearing.
		if(notifiable !is ReminderNotifiable) return

		val immutable = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			PendingIntent.FLAG_IMMUTABLE
		else
			0

		if (active) {
			// A stored id counts as already scheduled, so setting it again keeps the old alarm
			// time.
			if(preferences.contains(notifiable.id)) return

			// The request code is the id's hash, so the cancel branch can rebuild a matching
			// PendingIntent from the same id and intent.
			val pendingIntent = PendingIntent.getBroadcast(
				context,
				notifiable.id.hashCode(),
				notifiable.getTargetIntent(context),
				PendingIntent.FLAG_UPDATE_CURRENT or immutable
			)

			// With the debug override, a reminder set at now = 1_000_000 ms fires at 1_030_000 ms.
			val triggerTime = if(debugOverrideUtil.isNotificationTimeOverrideActive) {
				System.currentTimeMillis() + 30_000
			} else {
				notifiable.reminderTime
			}
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)

			// This write fires onSharedPreferenceChanged, which refreshes data.
			preferences.edit {
				putString(notifiable.id, jsonUtil.stringify(notifiable.serialize()))
			}
		} else {
			val key = notifiable.id
			if(!preferences.contains(key)) return

			alarmManager.cancel(PendingIntent.getBroadcast(
				context,
				key.hashCode(),
				notifiable.getTargetIntent(context),
				PendingIntent.FLAG_UPDATE_CURRENT or immutable
			))

			preferences.edit {
				remove(key)
			}
		}
	}

	init {
		// The listener is registered before migration, so the entries the migration writes reach
		// data.
		preferences.registerOnSharedPreferenceChangeListener(this)

		migrateLegacyReminders()
	}

	override fun getNotificationState(notifiable: Notifiable): Flow<NotificationState> {
		if(notifiable !is ReminderNotifiable) return flowOf(NotificationState.NOT_AVAILABLE)

		// A new state is emitted on each list change, and membership is decided by the
		// notifiable's equals.
		return activeNotifications.mapNotNull {
			if(it.contains(notifiable)) NotificationState.ACTIVE
			else NotificationState.INACTIVE
		}
	}

	override suspend fun setNotification(notifiable: Notifiable, active: Boolean) {
		syncSetNotification(notifiable, active)
	}

	private fun readAllReminders(): List<Notifiable> {
		return preferences.all
			.mapNotNull { entry ->
				runCatching {
					// Any exception while parsing or building the notifiable becomes null, so a
					// corrupt entry is skipped.
					entry.value.let {
						if(it is String) {
							val serialized = jsonUtil.parseJsonObject(it, SerializedReminder::class.java)
							// An entry that can't be parsed is skipped like one that fails to deserialize.
							serialized?.let { reminder -> deserialize(context, reminder) }
						} else {
							null
						}
					}
				}.getOrNull()
			}
			.filter { notifiable ->
				val isValid = notifiable.reminderTime + notifiable.reminderValidity >= System.currentTimeMillis()

				// For example, with time 1000, validity 500 and now 1600, the entry is expired, so
				// its alarm is cancelled and its key removed.
				if(!isValid) {
					syncSetNotification(notifiable, false)
				}

				isValid
			}
	}

	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
		// Any key change, including the migration flag, causes a full re-read.
		data.value = readAllReminders()
	}

	private fun deserialize(context: Context, serializedReminder: SerializedReminder): ReminderNotifiable? {
		// The stored class name picks the concrete type, and an unknown name gives null, so that
		// entry is skipped.
		return when(serializedReminder.className) {
			BroadcastNotifiable::class.java.name -> BroadcastNotifiable(context, serializedReminder)
			IapNotifiable::class.java.name -> IapNotifiable(context, serializedReminder)
			else -> null
		}
	}

	companion object

}
