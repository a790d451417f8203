/*
 * Shows a dialog saying notifications are blocked; its positive button opens this app's
 * notification settings screen, and its negative button just closes the dialog.
 */
package de.cyreno.android.common.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import de.cyreno.android.common.R

fun displayNotificationsBlockedDialog(context: Context) {
    AlertDialog.Builder(context)
        .setTitle(R.string.dialog_notifications_blocked_title)
        .setMessage(R.string.dialog_notifications_blocked_message)
        .setPositiveButton(R.string.dialog_notifications_blocked_cta) { _, _ ->
            val appSettingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // NEW_TASK lets startActivity work when the context is not an Activity.
            appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package extra picks which app's settings screen the system opens.
            appSettingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(appSettingsIntent)
        }
        .setNegativeButton(R.string.generic_abort, null)
        .show()
}
