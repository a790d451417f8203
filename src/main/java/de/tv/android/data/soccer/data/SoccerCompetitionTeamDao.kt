/*
 * DAO for soccer_competition_teams built on the generic partition DAO. It is given the table, the
 * partition column competition, the key column id and the id and updatedAt accessors.
 */
package de.tv.android.data.soccer.data

import androidx.room.Dao
import androidx.room.Query

import de.tv.android.data.arch.partitioned.PartitionDao

@Dao
abstract class SoccerCompetitionTeamDao :
    PartitionDao<DBSoccerCompetitionTeam, String, String>(
        "soccer_competition_teams",
        "competition",
        "id",
        DBSoccerCompetitionTeam::id,
        DBSoccerCompetitionTeam::updatedAt
    ) {
    /**
     * Matches on id across all competitions and returns null when no row matches.
     */
    @Query("SELECT * FROM soccer_competition_teams WHERE id = :competitionTeamId LIMIT 1")
    abstract suspend fun getItem(competitionTeamId: String): DBSoccerCompetitionTeam?

    override fun getPartitionKey(item: DBSoccerCompetitionTeam) = item.competition
    /**
     * Uses id as the item key, the same column passed to the base class.
     */
    override fun getItemKey(item: DBSoccerCompetitionTeam) = item.id
}
