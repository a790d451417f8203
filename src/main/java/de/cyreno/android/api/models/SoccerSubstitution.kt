/*
 * Holds one substitution read from JSON under snake_case keys such as player_out. Absent fields
 * default to empty strings, and the class is Parcelable.
 */
package de.cyreno.android.api.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoccerSubstitution(
    @JsonProperty("reason")
    val reason: String = "",
    @JsonProperty("player_out")
    val playerOut: String = "",
    @JsonProperty("player_in")
    val playerIn: String = "",
    @JsonProperty("time")
    val time: String = "",
) : Parcelable
