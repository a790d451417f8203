/*
 * Holds one tracking event: its action, its creation time in milliseconds, and an optional label
 * and params. Equality compares all four fields.
 */
package de.tv.android.tracking

class TrackingEvent(
        val action: String,
        val createdAt: Long,
        val label: String?,
        val params: Map<String, String>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingEvent) return false

        if (action != other.action) return false
        if (createdAt != other.createdAt) return false
        if (label != other.label) return false
        if (params != other.params) return false

        return true
    }

    /**
     * Combines the four field hashes with the multiplier 31 and uses 0 for a null label or params.
     * Equal events therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackingEvent(action=$action, createdAt=$createdAt, label=$label, params=$params)"
    }
}
