/*
 * Room converter for penalty shootout shots, storing each as JSON through the shared base class
 * and its mapper.
 */
package de.tv.android.data.soccer.data

import androidx.room.ProvidedTypeConverter
import com.fasterxml.jackson.databind.ObjectMapper
import de.cyreno.android.api.models.SoccerGamePenaltyShootoutShot

@ProvidedTypeConverter
internal class SoccerPenaltyShootoutShotTypeConverter(mapper: ObjectMapper) :
	SoccerGameEmbeddedObjectConverter<SoccerGamePenaltyShootoutShot>(mapper, SoccerGamePenaltyShootoutShot::class.java)
