/*
 * Carries the penalty shootout shots of team A and team B, filled from the JSON keys team_A and
 * team_B, and lets the pair pass through an Android Parcel. Both lists are flattened into one
 * stream: a count and its shots for A, then the same for B.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.parcelableCreator

/**
 * [SoccerTeamsWrapper] holding information about a team's participants/players of a penalty shootout.
 */
data class SoccerGamePenaltyShootoutShot(
        @JsonProperty("team_A") override val teamA: List<SoccerPenaltyShootoutShot> = emptyList(),
        @JsonProperty("team_B") override val teamB: List<SoccerPenaltyShootoutShot> = emptyList()) :
        SoccerTeamsWrapper<SoccerPenaltyShootoutShot>(teamA, teamB), Parcelable {
    /**
     * Returning 0 tells Android that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(teamA.size)
            teamA.forEach { it.writeToParcel(out, flags) }

            writeInt(teamB.size)
            teamB.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoccerGamePenaltyShootoutShot> = object : Parcelable.Creator<SoccerGamePenaltyShootoutShot> {
            override fun createFromParcel(parcel: Parcel): SoccerGamePenaltyShootoutShot {
                // The size must be read before any shot, since a shot record carries no length of
                // its own; a count of 0 yields an empty list, and the next int read is team B's
                // count.
                val teamAsize = parcel.readInt()
                val teamA = MutableList(teamAsize, { parcelableCreator<SoccerPenaltyShootoutShot>().createFromParcel(parcel) })
                val teamBsize = parcel.readInt()
                val teamB = MutableList(teamBsize, { parcelableCreator<SoccerPenaltyShootoutShot>().createFromParcel(parcel) })
                return SoccerGamePenaltyShootoutShot(teamA, teamB)
            }

            override fun newArray(size: Int): Array<SoccerGamePenaltyShootoutShot?> {
                return arrayOfNulls(size)
            }

        }
    }
}
