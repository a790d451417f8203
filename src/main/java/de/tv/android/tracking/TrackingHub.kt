/*
 * Fans each tracking event out to every registered handler on an IO coroutine. Handlers exist only
 * when tracking is enabled; otherwise events pass through but reach nothing. Events that arrive
 * before initialization are queued, and ready flushes them. The constructor calls ready, so
 * initialized is true once construction finishes.
 */
package de.tv.android.tracking

import android.content.Context
import de.cyreno.android.api.CyrenoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackingHub(
        private val context: Context,
        enableTracking: Boolean,
        private val api: CyrenoApi) {

    private val trackingHandlers = mutableSetOf<TrackingHandler>()

    private val eventQueue = mutableListOf<TrackingEvent>()

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private var initialized = false

    init {
        if (enableTracking)
            setupEventHandlers()

        ready()
    }

    fun onEvent(trackingEvent: TrackingEvent) {
        if (!initialized) {
            eventQueue.add(trackingEvent)
        } else {
            distributeEvent(trackingEvent)
        }

    }

    fun setUserId(id: String?) {
        trackingHandlers.forEach {
            it.setUserId(id)
        }
    }

    private fun setupEventHandlers() {
        trackingHandlers.addAll(createTrackingHandlers(context, api))
    }

    private fun ready() {
        eventQueue.forEach { distributeEvent(it) }
        eventQueue.clear()
        initialized = true
    }

    private fun distributeEvent(trackingEvent: TrackingEvent) {
        // Each event gets its own coroutine, so delivery order across events is not guaranteed.
        // runCatching stops one failing handler from blocking the rest.
        coroutineScope.launch {
            trackingHandlers.forEach {
                runCatching {
                    it.onTrackingEvent(trackingEvent)
                }
            }
        }
    }
}
