/*
 * Holds one lineup entry read from JSON. Every field is a string that defaults to empty when its
 * key is absent, and the class is Parcelable.
 */
package de.cyreno.android.api.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoccerLineup(
    @JsonProperty("status")
    val status: String = "",
    @JsonProperty("position")
    val position: String = "",
    @JsonProperty("shirt_number")
    val shirtNumber: String = "",
    @JsonProperty("player")
    val player: String = "",
) : Parcelable
