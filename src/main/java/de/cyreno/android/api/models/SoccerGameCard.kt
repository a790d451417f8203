/*
 * Pairs the lists of cards for team A and team B in one game. Equality and hashing cover both
 * lists. A parcel stores each list as a count followed by each card's own parcel form, and CREATOR
 * reads them back in the same order.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SoccerGameCard(
        @JsonProperty("team_A") override val teamA: List<SoccerCard> = emptyList(),
        @JsonProperty("team_B") override val teamB: List<SoccerCard> = emptyList()
) : SoccerTeamsWrapper<SoccerCard>(teamA, teamB), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // Because this uses is, null and unrelated types return false.
        if (other !is SoccerGameCard)
            return false

        if (teamA != other.teamA) return false
        if (teamB != other.teamB) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both list hashes, so swapping team A and team B usually changes the result.
        return 31 * teamA.hashCode() + teamB.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many SoccerCard records to read. For example, 2 is
        // followed by two cards, then team B's count.
        dest.writeInt(teamA.size)
        teamA.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(teamB.size)
        teamB.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SoccerGameCard> = object : Parcelable.Creator<SoccerGameCard> {
            override fun createFromParcel(source: Parcel): SoccerGameCard {
                // Team A must be read before team B, matching the write order. Each count is read
                // just before its own cards.
                val ta = (0 until source.readInt()).map { SoccerCard.CREATOR.createFromParcel(source)!! }
                val tb = (0 until source.readInt()).map { SoccerCard.CREATOR.createFromParcel(source)!! }

                return SoccerGameCard(ta, tb)
            }

            override fun newArray(size: Int): Array<SoccerGameCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
