/*
 * Outgoing message that serializes itself to a string, possibly throwing Jackson's processing
 * exception.
 */
package de.tv.android.cast

import com.fasterxml.jackson.core.JsonProcessingException

public fun interface SenderMessage {
    @Throws(JsonProcessingException::class)
    public fun serialize(): String
}
