/*
 * Holds the substitutions of both teams under the JSON keys team_A and team_B and implements
 * Parcelable by hand. Writing and reading follow one order, the team A count and items and then
 * the team B count and items, so changing either side alone misaligns every later read.
 */
package de.cyreno.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.parcelableCreator

data class SoccerGameSubstitution(
        @JsonProperty("team_A") override val teamA: List<SoccerSubstitution> = emptyList(),
        @JsonProperty("team_B") override val teamB: List<SoccerSubstitution> = emptyList()
) : SoccerTeamsWrapper<SoccerSubstitution>(teamA, teamB), Parcelable {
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
        val CREATOR: Parcelable.Creator<SoccerGameSubstitution> = object : Parcelable.Creator<SoccerGameSubstitution> {
            override fun createFromParcel(parcel: Parcel): SoccerGameSubstitution {
                val teamAsize = parcel.readInt()
                // parcelableCreator obtains the CREATOR of SoccerSubstitution, and the record it
                // reads has to match what SoccerSubstitution.writeToParcel wrote.
                val teamA = MutableList(teamAsize, { parcelableCreator<SoccerSubstitution>().createFromParcel(parcel) })
                val teamBsize = parcel.readInt()
                val teamB = MutableList(teamBsize, { parcelableCreator<SoccerSubstitution>().createFromParcel(parcel) })
                return SoccerGameSubstitution(teamA, teamB)
            }

            // Android calls newArray when it needs a typed array for several of these objects, and
            // each slot starts as null.
            override fun newArray(size: Int): Array<SoccerGameSubstitution?> {
                return arrayOfNulls(size)
            }

        }
    }
}
