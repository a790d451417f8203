/*
 * Room converter that stores a string set as a JSON array string through the shared configured
 * mapper and reads it back; null passes through as null both ways.
 */
package de.tv.android.data.database

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import de.cyreno.android.api.json.ConfiguredObjectMapper

class StringSetConverter {
    @TypeConverter
    fun serialize(map: Set<String>?): String? =
        map?.let { ConfiguredObjectMapper.getInstance().writeValueAsString(it) }

    @TypeConverter
    fun deserialize(data: String?): Set<String>? =
        data?.let { ConfiguredObjectMapper.getInstance().readValue(it, object : TypeReference<Set<String>>() {}) }
}
