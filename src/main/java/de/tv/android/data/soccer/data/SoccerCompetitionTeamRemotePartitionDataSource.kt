/*
 * Fetches competition teams from the API, per partition in bulk or as a single team.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.data.arch.partitioned.PartitionInfo
import de.tv.android.data.arch.partitioned.RemotePartitionDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class SoccerCompetitionTeamRemotePartitionDataSource(private val api: CyrenoApi)
    : RemotePartitionDataSource<SoccerCompetitionTeam, String> {

    override suspend fun fetch(partitionInfo: Array<out PartitionInfo<SoccerCompetitionTeam, String>>) =
            withContext(Dispatchers.IO) {
                // Requests run concurrently on the IO dispatcher; results are concatenated in
                // partition order, and an empty array gives an empty list.
                partitionInfo.map { async { api.getCompetitionTeams(it.partitionKey) } }.awaitAll().flatten()
            }

    /**
     * Not moved onto the IO dispatcher, unlike the bulk fetch.
     */
    suspend fun fetch(competitionTeamId: String) = api.getCompetitionTeam(competitionTeamId)
}
