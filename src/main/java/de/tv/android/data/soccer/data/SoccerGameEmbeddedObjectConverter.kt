/*
 * Turns embedded game objects into JSON text for Room columns and back, using the given Jackson
 * mapper, with clazz as the type to read into.
 */
package de.tv.android.data.soccer.data

import android.util.Log
import androidx.room.TypeConverter
import com.fasterxml.jackson.databind.ObjectMapper

internal abstract class SoccerGameEmbeddedObjectConverter<T>(
	private val mapper: ObjectMapper,
	private val clazz: Class<T>,
) {

	@TypeConverter
	fun serialize(value: T): String =
		try {
			mapper.writeValueAsString(value)
		} catch (e: Exception) {
			Log.w(
				"DBSoccerGame",
				"serialize: could not serialize ${value?.let { it::class.simpleName }}",
				e,
			)
			""
		}

	@TypeConverter
	fun deserialize(value: String?): T? =
		if (value != null) {
			try {
				mapper.readValue(value, clazz)
			} catch (e: Exception) {
				Log.w("DBSoccerGame", "deserialize: could not deserialize", e)
				null
			}
		} else {
			null
		}

	companion object
}
