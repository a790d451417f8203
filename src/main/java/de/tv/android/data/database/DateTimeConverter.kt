/*
 * Stores Joda DateTime as epoch milliseconds; null stays null, and reads use the default zone.
 */
package de.tv.android.data.database

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTimeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): DateTime? = value?.let { DateTime(it) }

    @TypeConverter
    fun toTimestamp(date: DateTime?): Long? = date?.millis
}
