/*
 * A tracking backend that receives each event and user ID.
 */
package de.tv.android.tracking

interface TrackingHandler {

    fun onTrackingEvent(trackingEvent: TrackingEvent)

    fun setUserId(id: String?)

}
