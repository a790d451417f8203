/*
 * MediatorLiveData whose setValue restarts a timer on each call and publishes the value only once
 * the delay passes without a newer one.
 */
package de.cyreno.android.common.helper.live_data

import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DebouncingLiveData<T>(delay: Long, timeUnit: TimeUnit) : MediatorLiveData<T>() {

	private var debounceJob: Job? = null
	private val scope = CoroutineScope(Dispatchers.IO)
	private val delayMs = timeUnit.toMillis(delay)

	override fun setValue(value: T) {
		// Cancelling drops the older value: with a 300 ms delay, values at 0 and 100 ms publish
		// only the second, at 400 ms.
		debounceJob?.cancel()
		debounceJob = scope.launch {
			delay(delayMs)
			// The wait runs on IO, but the real setValue runs on Main.
			withContext(Dispatchers.Main) {
				super.setValue(value)
			}
		}
	}

}
