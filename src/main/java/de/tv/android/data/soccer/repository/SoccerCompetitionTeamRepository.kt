/*
 * Contract for a partitioned repository of competition teams, adding a suspending lookup by team
 * id and a list query over partitions.
 */
package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.tv.android.data.arch.partitioned.PartitionedRepository
import de.tv.android.data.soccer.data.SoccerCompetitionTeamPartitionInfo

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface SoccerCompetitionTeamRepository :
    PartitionedRepository<SoccerCompetitionTeam, String, SoccerCompetitionTeamPartitionInfo> {

    suspend fun getItem(competitionTeamId: String) : Result<SoccerCompetitionTeam>

    /**
     * Takes zero or more partitions through the vararg, together with an update flag.
     */
    fun getItems(update: Boolean, vararg partitionInfo: SoccerCompetitionTeamPartitionInfo): Flow<Result<List<SoccerCompetitionTeam>>>

}
