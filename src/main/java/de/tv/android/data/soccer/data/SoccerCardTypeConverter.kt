/*
 * Room converter for SoccerGameCard values, built on the shared embedded-object converter.
 */
package de.tv.android.data.soccer.data

import androidx.room.ProvidedTypeConverter

import com.fasterxml.jackson.databind.ObjectMapper

import de.cyreno.android.api.models.SoccerGameCard

/**
 * A ProvidedTypeConverter instance must be handed to the database builder.
 */
@ProvidedTypeConverter
internal class SoccerCardTypeConverter(mapper: ObjectMapper) :
    SoccerGameEmbeddedObjectConverter<SoccerGameCard>(
        mapper,
        SoccerGameCard::class.java
    )
