/*
 * Room converter that stores a string-to-string map as a JSON object string through the shared
 * configured mapper and reads it back; null in either direction gives null.
 */
package de.tv.android.data.database

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import de.cyreno.android.api.json.ConfiguredObjectMapper

class StringStringMapConverter {
    @TypeConverter
    fun serialize(map: Map<String, String>?): String? =
        map?.let { ConfiguredObjectMapper.getInstance().writeValueAsString(it) }

    @TypeConverter
    fun deserialize(data: String?): Map<String, String>? =
        data?.let { ConfiguredObjectMapper.getInstance().readValue(it, object : TypeReference<Map<String, String>>() {}) }
}
