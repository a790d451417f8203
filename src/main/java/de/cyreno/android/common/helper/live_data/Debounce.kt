/*
 * Wraps a LiveData so only values not followed by a newer one within the delay are emitted.
 */
package de.cyreno.android.common.helper.live_data

import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit

fun <T> debounce(liveData: LiveData<T>, delay: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): LiveData<T> =
		DebouncingLiveData<T>(delay, timeUnit).apply {
			addSource(liveData, this::setValue)
		}
