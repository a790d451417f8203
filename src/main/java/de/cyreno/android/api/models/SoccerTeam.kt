/*
 * Models one soccer team read from JSON through Jackson property names and passed between Android
 * components as a Parcelable, with the DateTime field parceled by DateTimeParceler. Every field
 * has a default of an empty string, zero, or DateTime at epoch millis 0, so missing keys still
 * give an object. A secondary constructor copies the fields of a competition team entry, taking
 * its teamId as id. Identity rests on id alone.
 */
package de.cyreno.android.api.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import de.cyreno.android.api.parcelers.DateTimeParceler

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import org.joda.time.DateTime

// Response entry containing team information.
@Parcelize
@TypeParceler<DateTime, DateTimeParceler>
data class SoccerTeam(
	@JsonProperty("id")
	val id: String = "",
	@JsonProperty("name")
	val name: String = "",
	@JsonProperty("nickname")
	val nickname: String = "",
	@JsonProperty("shortname")
	val shortname: String = "",
	@JsonProperty("show_id")
	val showId: String = "",
	@JsonProperty("fan_count")
	val fanCount: Int = 0,
	@JsonProperty("image_medium_phone")
	val imageMediumPhone: String = "",
	@JsonProperty("image_large_tablet")
	val imageLargeTablet: String = "",
	@JsonProperty("image_medium_tablet")
	val imageMediumTablet: String = "",
	@JsonProperty("image_small_tablet")
	val imageSmallTablet: String = "",
	@JsonProperty("image_small_phone")
	val imageSmallPhone: String = "",
	@JsonProperty("image_large_phone")
	val imageLargePhone: String = "",
	@JsonProperty("country")
	val country: String = "",
	@JsonProperty("updated_at")
	val updatedAt: DateTime = DateTime(0L)
) : ApiModel(), Parcelable {
	
	
	// Creates a team from a competition team entry
	constructor(team: SoccerCompetitionTeam) : this(team.teamId, team.name, team.nickname, team.shortname, team.showId,
		team.fanCount, team.imageMediumPhone, team.imageLargeTablet, team.imageMediumTablet, team.imageSmallTablet,
		team.imageSmallPhone, team.imageLargePhone, team.country, team.updatedAt)
	
	
	// Two teams are equal when their ids match, even if other fields differ, so any two teams with
	// an empty id compare equal.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Comparing javaClass rejects null and subclasses.
		if (javaClass != other?.javaClass) return false
		
		other as SoccerTeam
		if (id != other.id) return false
		
		return true
	}
	
	// Hashes only id, matching equals, so teams dedupe by id in sets and map keys.
	override fun hashCode() = id.hashCode()
	
	// Lists every property, unlike equals, which compares only id.
	override fun toString() = "SoccerTeam(id=$id, name=$name, nickname=$nickname, shortname=$shortname, showId=$showId, fanCount=$fanCount, imageMediumPhone=$imageMediumPhone, imageLargeTablet=$imageLargeTablet, imageMediumTablet=$imageMediumTablet, imageSmallTablet=$imageSmallTablet, imageSmallPhone=$imageSmallPhone, imageLargePhone=$imageLargePhone, country=$country, updatedAt=$updatedAt)"
	
}
