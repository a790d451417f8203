/*
 * Logs each tracking event and user ID under the tag "Tracking", but only when the debug boolean
 * resource is true. That flag is read once, at construction.
 */
package de.tv.android.tracking

import android.content.Context
import android.util.Log

class DebugTrackingHandler(context: Context) : TrackingHandler {

    private val enabled = context.resources.getBoolean(R.bool.debug)

    override fun onTrackingEvent(trackingEvent: TrackingEvent) {
        if (enabled){
            Log.i("Tracking", "onTrackingEvent() called with: trackingEvent = [$trackingEvent]")
        }
    }

    override fun setUserId(id: String?) {
        if (enabled){
            Log.i("Tracking", "setUserId() called with: id = $id")
        }
    }
}
