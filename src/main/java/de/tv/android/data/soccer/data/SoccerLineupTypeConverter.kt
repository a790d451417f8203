/*
 * Room converter for lineups; as a provided converter, an instance with its mapper must be handed
 * to the database builder.
 */
package de.tv.android.data.soccer.data

import androidx.room.ProvidedTypeConverter
import com.fasterxml.jackson.databind.ObjectMapper
import de.cyreno.android.api.models.SoccerGameLineup

@ProvidedTypeConverter
internal class SoccerLineupTypeConverter(mapper: ObjectMapper) :
	SoccerGameEmbeddedObjectConverter<SoccerGameLineup>(mapper, SoccerGameLineup::class.java)
