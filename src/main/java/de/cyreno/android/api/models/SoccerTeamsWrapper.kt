package de.cyreno.android.api.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wrapper for all teams A and B. Provides a function to check if both lists are empty.
 */
open class SoccerTeamsWrapper<out Data : Parcelable>(
	@JsonProperty("team_A")
	open val teamA: List<Data> = emptyList(),
	@JsonProperty("team_B")
	open val teamB: List<Data> = emptyList()
) {
	/**
	 * Returns true if both lists are empty, false otherwise.
	 */
	@JsonIgnore
	fun isEmpty() = teamA.isEmpty() && teamB.isEmpty()
}
