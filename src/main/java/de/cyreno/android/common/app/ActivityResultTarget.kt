/*
 * Opens the inherited intent through an ActivityResultLauncher, so the launcher's registered
 * callback receives the result.
 */
package de.cyreno.android.common.app

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

open class ActivityResultTarget(private val launcher: ActivityResultLauncher<Intent>, intent: Intent) : IntentNavigationTarget(intent) {
    override fun open(from: Context) {
        launcher.launch(intent)
    }
}
