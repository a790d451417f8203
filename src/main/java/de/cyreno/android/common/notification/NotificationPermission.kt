/*
 * Reads the current notification permission state or asks the user and suspends for the answer.
 */
package de.cyreno.android.common.notification

import android.content.Context

interface NotificationPermission {
    fun getPermissionState(context: Context): PermissionState
    suspend fun askForPermission(): PermissionState
}
