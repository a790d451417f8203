/*
 * Forwards tracking events to the cyreno TrackingManager, which is started as soon as this handler
 * is constructed. Each event's label and params go into one meta map inside a
 * TrackingEventAdapter, and exceptions from the manager are dropped.
 */
package de.tv.android.tracking

import android.content.Context
import de.cyreno.android.api.CyrenoApi
import de.cyreno.android.tracking.TrackingManager

class CyrenoTrackingHandler(context: Context, api: CyrenoApi) : TrackingHandler {

    private val manager = TrackingManager(context.applicationContext, api, context.getString(R.string.device_type), 30000)

    init {
        manager.start()
    }

    override fun onTrackingEvent(trackingEvent: TrackingEvent) {
        val meta = HashMap<String, String>().apply {
            trackingEvent.label?.also {
                put("label", it)
            }

            // params are added after the label, so a params key "label" replaces the event's
            // label.
            trackingEvent.params?.also {
                putAll(it)
            }
        }
        try {
            manager.onNewEvent(TrackingEventAdapter(trackingEvent.action, meta, trackingEvent.createdAt))
        } catch (ignored: Exception) {

        }
    }

    override fun setUserId(id: String?) {

    }
}
