package de.tv.android.tracking

/**
 * Exposes an event to the cyreno tracking manager under its own interface, with action mapped
 * to name.
 */
internal class TrackingEventAdapter(override val name: String, override val meta: HashMap<String, String>, override val createdAt: Long) : de.cyreno.android.tracking.TrackingEvent
