/*
 * Stored JSON form of a reminder: concrete class name, target id, reminder time and validity.
 */
package de.cyreno.android.common.notification.reminder

import com.fasterxml.jackson.annotation.JsonProperty

data class SerializedReminder(
	@JsonProperty val className: String,
	@JsonProperty val targetId: String,
	@JsonProperty val reminderTime: Long,
	@JsonProperty val reminderValidity: Long
)
