/*
 * Records when one competition's game day was last fetched, with one row per competition and day.
 */
package de.tv.android.data.soccer.data

import androidx.room.Entity
import org.joda.time.DateTime

@Entity(
    tableName = "soccer_game_day_partition",
    primaryKeys = [ "competitionId", "gameDay" ]
)
data class DBSoccerGameDayPartition(
    val competitionId: String,
    val gameDay: Int,
    val fetchedAt: DateTime
)
