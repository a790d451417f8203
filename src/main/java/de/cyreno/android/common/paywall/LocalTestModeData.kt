/*
 * Exposes the local test-mode state, as returned by getLocalTestModeState, as LiveData and emits
 * an EXPIRED state once its expiry time passes. While it has active observers, it listens for
 * changes to the "testmode" preference and re-reads the state. A coroutine timer posts the EXPIRED
 * state when the time is up. onActive creates the coroutine scope before reading, and onInactive
 * cancels that scope.
 */
package de.cyreno.android.common.paywall

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

internal class LocalTestModeData(context: Context) : LiveData<TestModeState>() {
	private val context = context.applicationContext
	private var coroutineScope: CoroutineScope? = null
	private var autoExpireJob: Job? = null

	init {
		// Sets the state synchronously so early observers get a value. No expiry timer starts here
		// because the coroutine scope is still null.
		value = getLocalTestModeState(context)
	}

	private val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
		if (key == "testmode") {
			readLocalStateAndListenForExpiry()
		}
	}

	private fun readLocalStateAndListenForExpiry() {
		val localTestModeState = getLocalTestModeState(context)
		// A timer is scheduled only when none is pending, and onInactive clears the job so the
		// next activation can schedule one again.
		if (localTestModeState.lifecycleState == TestModeLifecycleState.ACTIVE && autoExpireJob == null) {
			autoExpireJob = coroutineScope?.launch {
				runCatching {
					val now = System.currentTimeMillis()
					// Clamps an already-passed expiry to zero. For example, an expiry 5000 ms in
					// the past gives a delay of 0, so EXPIRED is posted at once.
					val delayMillis = max(localTestModeState.expiry - now, 0L)
					delay(delayMillis)
					// Uses postValue because this runs on an IO thread, not the main thread.
					postValue(TestModeState(TestModeLifecycleState.EXPIRED, localTestModeState.expiry))
				}
			}
		}
		value = localTestModeState
	}

	override fun onActive() {
		PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(preferencesListener)

		// The scope must exist before reading, or the launch call does nothing and no timer is
		// scheduled.
		coroutineScope = CoroutineScope(Dispatchers.IO)
		readLocalStateAndListenForExpiry()
	}

	override fun onInactive() {
		PreferenceManager.getDefaultSharedPreferences(context)
			.unregisterOnSharedPreferenceChangeListener(preferencesListener)

		// Cancelling the scope stops any pending expiry timer.
		coroutineScope?.cancel()
		coroutineScope = null
		autoExpireJob = null
	}
}
