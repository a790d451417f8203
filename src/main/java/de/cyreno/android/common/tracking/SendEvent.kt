package de.cyreno.android.common.tracking

import de.tv.android.tracking.TrackingEvent
import de.cyreno.android.common.tracking.events.TrackingEvent as CFTrackingEvent

/**
 * Receiver forms of [sendEvent], for call chains such as `event("name").sendEvent()`.
 */
fun TrackingEvent.sendEvent() = sendEvent(this)

/**
 * The same receiver form for the app's own event type, imported under an alias to keep the two
 * apart.
 */
fun CFTrackingEvent.sendEvent() = sendEvent(this)
