/*
 * Room converter for goal entries, reusing the shared JSON logic with the goal model as target
 * class.
 */
package de.tv.android.data.soccer.data

import androidx.room.ProvidedTypeConverter
import com.fasterxml.jackson.databind.ObjectMapper
import de.cyreno.android.api.models.SoccerGameGoal

@ProvidedTypeConverter
internal class SoccerGoalTypeConverter(mapper: ObjectMapper) :
	SoccerGameEmbeddedObjectConverter<SoccerGameGoal>(mapper, SoccerGameGoal::class.java)
