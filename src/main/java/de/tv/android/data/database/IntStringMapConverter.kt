package de.tv.android.data.database

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import de.cyreno.android.api.json.ConfiguredObjectMapper

/**
 * Listed in the database's TypeConverters, so Room must be able to use it as declared. Maps are
 * stored as a JSON object string, as in [StringStringMapConverter]; null in gives null out.
 */
class IntStringMapConverter {
    @TypeConverter
    fun serialize(map: Map<Int, String>?): String? =
        map?.let { ConfiguredObjectMapper.getInstance().writeValueAsString(it) }

    @TypeConverter
    fun deserialize(data: String?): Map<Int, String>? =
        data?.let { ConfiguredObjectMapper.getInstance().readValue(it, object : TypeReference<Map<Int, String>>() {}) }
}
