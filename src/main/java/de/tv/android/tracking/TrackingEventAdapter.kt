package de.tv.android.tracking

/**
 * Exposes an event to the cyreno tracking manager under its own interface, with action mapped
 * to name.
 */
internal class TrackingEventAdapter(private val name: String, private val meta: HashMap<String, String>, private val createdAt: Long) : de.cyreno.android.tracking.TrackingEvent {
    override fun getName(): String = name

    override fun getMeta(): HashMap<String, String> = meta

    override fun getCreatedAt(): Long = createdAt
}
