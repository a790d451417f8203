/*
 * Room converter for substitutions; like the other converters, failed reads give null and failed
 * writes an empty string.
 */
package de.tv.android.data.soccer.data

import androidx.room.ProvidedTypeConverter
import com.fasterxml.jackson.databind.ObjectMapper
import de.cyreno.android.api.models.SoccerGameSubstitution

@ProvidedTypeConverter
internal class SoccerSubstitutionTypeConverter(mapper: ObjectMapper) :
	SoccerGameEmbeddedObjectConverter<SoccerGameSubstitution>(mapper, SoccerGameSubstitution::class.java)
