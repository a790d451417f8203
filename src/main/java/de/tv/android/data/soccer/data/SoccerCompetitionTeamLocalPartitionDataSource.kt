/*
 * Local database source for competition teams, partitioned through the DBPartitionDataSource base,
 * plus a single-team lookup by id.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.tv.android.data.arch.partitioned.DBPartitionDataSource

class SoccerCompetitionTeamLocalPartitionDataSource(private val dao: SoccerCompetitionTeamDao) : DBPartitionDataSource<SoccerCompetitionTeam, DBSoccerCompetitionTeam, String, String>(dao, DBSoccerCompetitionTeam.Companion) {

    /**
     * Null when the DAO has no row; otherwise the row is converted to the API model.
     */
    suspend fun getItem(competitionTeamId: String): SoccerCompetitionTeam? = dao.getItem(competitionTeamId)?.let { team: DBSoccerCompetitionTeam ->
        DBSoccerCompetitionTeam.Companion.toModel(team)
    }
}
