/*
 * Pairs the current activity with its scope for runActivityCoroutine's runner.
 */
package de.cyreno.android.common.ui

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

data class ActivityJobInitializer(
		val activity: Activity,
		val scope: CoroutineScope,
)
