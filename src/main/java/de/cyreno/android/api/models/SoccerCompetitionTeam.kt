/*
 * Holds one team's entry in a competition, filled from JSON keys named by the Jackson annotations
 * and carried between Android components through a Parcel. Every property has a fallback value: an
 * empty string, zero, false or DateTime(0). writeToParcel and CREATOR.createFromParcel work as a
 * pair. Fields are written in constructor order and read back by position, so adding, removing or
 * reordering a property means changing both in the same way. Equality and hashing look only at id.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import de.cyreno.android.api.parcelers.DateTimeParceler

import org.joda.time.DateTime

/**
 * Although this is a data class, equals and hashCode are overridden below, so two instances with
 * the same id count as equal even when their other fields differ.
 */
data class SoccerCompetitionTeam(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("team_id") val teamId: String = "",
        @JsonProperty("competition") val competition: String = "",
        @JsonProperty("name") val name: String = "",
        @JsonProperty("nickname") val nickname: String = "",
        @JsonProperty("shortname") val shortname: String = "",
        @JsonProperty("show_id") val showId: String = "",
        @JsonProperty("group") val group: String = "",
        @JsonProperty("goals_got") val goalsGot: Int = 0,
        @JsonProperty("fan_count") val fanCount: Int = 0,
        @JsonProperty("games_played") val gamesPlayed: Int = 0,
        @JsonProperty("image_medium_phone") val imageMediumPhone: String = "",
        @JsonProperty("image_large_tablet") val imageLargeTablet: String = "",
        @JsonProperty("image_medium_tablet") val imageMediumTablet: String = "",
        @JsonProperty("image_small_tablet") val imageSmallTablet: String = "",
        @JsonProperty("image_small_phone") val imageSmallPhone: String = "",
        @JsonProperty("is_playing") val isPlaying: Boolean = false,
        @JsonProperty("country") val country: String = "",
        @JsonProperty("image_large_phone") val imageLargePhone: String = "",
        @JsonProperty("points") val points: Int = 0,
        @JsonProperty("goals_shot") val goalsShot: Int = 0,
        @JsonProperty("position") val position: Int = 0,
        @JsonProperty("external_id") val externalId: String = "",
        @JsonProperty("updated_at") val updatedAt: DateTime = DateTime(0),
        @JsonProperty("generic") val generic: Boolean = false
) : ApiModel(), Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // Compares the exact runtime class. A null argument gives a null class, which differs from
        // the class, so null returns false.
        if (other?.javaClass != SoccerCompetitionTeam::class.java)
            return false

        val otherTeam = other as SoccerCompetitionTeam

        // Only id decides equality. For example, two snapshots with id "7" and points 3 and 6 are
        // equal.
        if (id != otherTeam.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only id, which keeps it consistent with equals: equal ids give equal hashes.
        return id.hashCode()
    }

    // The write order here is the read order in createFromParcel; any mismatch shifts every later
    // field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(teamId)
        dest.writeString(competition)
        dest.writeString(name)
        dest.writeString(nickname)
        dest.writeString(shortname)
        dest.writeString(showId)
        dest.writeString(group)
        dest.writeInt(goalsGot)
        dest.writeInt(fanCount)
        dest.writeInt(gamesPlayed)
        dest.writeString(imageMediumPhone)
        dest.writeString(imageLargeTablet)
        dest.writeString(imageMediumTablet)
        dest.writeString(imageSmallTablet)
        dest.writeString(imageSmallPhone)
        // A Boolean is stored as the int 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeString(country)
        dest.writeString(imageLargePhone)
        dest.writeInt(points)
        dest.writeInt(goalsShot)
        dest.writeInt(position)
        dest.writeString(externalId)
        // DateTimeParceler writes updatedAt in this slot, and DateTimeParceler.create reads it
        // back at the same position.
        with(DateTimeParceler) { updatedAt.write(dest, flags) }
        dest.writeInt(if (generic) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SoccerCompetitionTeam> = object : Parcelable.Creator<SoccerCompetitionTeam> {
            override fun createFromParcel(source: Parcel): SoccerCompetitionTeam {
                // Arguments are passed by position, so their order must match the constructor and
                // writeToParcel. Each !! holds for data written by writeToParcel, because every
                // String property is non-null.
                return SoccerCompetitionTeam(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        DateTimeParceler.create(source),
                        source.readInt() != 0
                )
            }

            // Supplies an empty typed array for Parcelable arrays, as the Creator contract
            // requires.
            override fun newArray(size: Int): Array<SoccerCompetitionTeam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
