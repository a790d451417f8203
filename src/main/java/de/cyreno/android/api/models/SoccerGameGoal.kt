/*
 * Pairs the goal lists of team A and team B, read from the JSON keys team_A and team_B, and
 * carries them across Android parcels. writeToParcel emits each list as a count followed by its
 * goals, and CREATOR reads that same layout back in the same order, so the two methods must change
 * together.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.parcelableCreator

/**
 * Holds all goals done by players of Team A and B.
 */
data class SoccerGameGoal(@JsonProperty("team_A") override val teamA: List<SoccerGoal> = emptyList(),
                          @JsonProperty("team_B") override val teamB: List<SoccerGoal> = emptyList()) :
        SoccerTeamsWrapper<SoccerGoal>(teamA, teamB), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(teamA.size)
            // Each goal writes its own fields, so SoccerGoal sets the layout of one record; with
            // two goals for A and none for B the parcel holds 2, goal, goal, 0.
            teamA.forEach { it.writeToParcel(out, flags) }

            writeInt(teamB.size)
            teamB.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoccerGameGoal> = object : Parcelable.Creator<SoccerGameGoal> {
            override fun createFromParcel(parcel: Parcel): SoccerGameGoal {
                val teamAsize = parcel.readInt()
                val teamA = MutableList(teamAsize, { parcelableCreator<SoccerGoal>().createFromParcel(parcel) })
                val teamBsize = parcel.readInt()
                val teamB = MutableList(teamBsize, { parcelableCreator<SoccerGoal>().createFromParcel(parcel) })
                return SoccerGameGoal(teamA, teamB)
            }

            override fun newArray(size: Int): Array<SoccerGameGoal?> {
                return arrayOfNulls(size)
            }

        }
    }
}
