/*
 * Value holder for one push data message, with equality, hashing and text output that cover all
 * four fields, including the private relatedId.
 */
package de.tv.android.push

class MessageData(
    val eventType: String,
    val message: String?,
    private val relatedId: String?,
    val targetId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageData) return false

        if (eventType != other.eventType) return false
        if (message != other.message) return false
        if (relatedId != other.relatedId) return false
        if (targetId != other.targetId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with factor 31, and a null counts as 0: eventType "a" with
        // everything else null gives 97 × 31³ = 2889727.
        var result = eventType.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (relatedId?.hashCode() ?: 0)
        result = 31 * result + (targetId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageData(eventType=$eventType, message=$message, relatedId=$relatedId, targetId=$targetId)"
    }
}
