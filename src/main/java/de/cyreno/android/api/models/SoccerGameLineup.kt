/*
 * Bundles the lineups of both teams, mapped from the JSON keys team_A and team_B, and makes the
 * pair parcelable. The parcel holds the team A count, its lineup records, then the team B count
 * and its records; createFromParcel rebuilds the lists by reading that sequence, which has no
 * markers between records.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.parcelableCreator

/**
 * Wrapper object for the current lineup containing two objects one for each participating team.
 */
data class SoccerGameLineup(
        @JsonProperty("team_A") override val teamA: List<SoccerLineup> = emptyList(),
        @JsonProperty("team_B") override val teamB: List<SoccerLineup> = emptyList()
) : SoccerTeamsWrapper<SoccerLineup>(teamA, teamB), Parcelable {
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
        val CREATOR: Parcelable.Creator<SoccerGameLineup> = object : Parcelable.Creator<SoccerGameLineup> {
            override fun createFromParcel(parcel: Parcel): SoccerGameLineup {
                val teamAsize = parcel.readInt()
                // MutableList runs the lambda once per index in ascending order, so each call
                // reads the next lineup record from the parcel's current position.
                val teamA = MutableList(teamAsize, { parcelableCreator<SoccerLineup>().createFromParcel(parcel) })
                val teamBsize = parcel.readInt()
                val teamB = MutableList(teamBsize, { parcelableCreator<SoccerLineup>().createFromParcel(parcel) })
                return SoccerGameLineup(teamA, teamB)
            }

            override fun newArray(size: Int): Array<SoccerGameLineup?> {
                return arrayOfNulls(size)
            }

        }
    }
}
