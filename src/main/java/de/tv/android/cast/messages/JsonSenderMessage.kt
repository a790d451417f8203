/*
 * Base for sender messages sent as a type prefix, a colon, then the message itself as JSON from
 * the shared mapper.
 */
package de.tv.android.cast.messages

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.core.JsonProcessingException
import de.cyreno.android.api.json.ConfiguredObjectMapper
import de.tv.android.cast.SenderMessage

abstract class JsonSenderMessage : SenderMessage {

    @Throws(JsonProcessingException::class)
    override fun serialize(): String {
        val mapper = ConfiguredObjectMapper.getInstance()
        val data = mapper.writeValueAsString(this)

        return messageType + ":" + data
    }

    /**
     * Kept out of the JSON, so the type appears only in the prefix.
     */
    @get:JsonIgnore
    protected abstract val messageType: String
}
