/*
 * Serves soccer competition teams through a local-backed partitioned repository and adds periodic
 * refresh for partitions that observers ask to keep current. Each getItems collector with update
 * set adds one to a shared per-key count when it starts and takes one away when it completes. A
 * loop started at construction reads those keys once per interval, fetches the partitions remotely
 * and writes them into the local source.
 */
package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.tv.android.data.arch.partitioned.LocalBackedPartitionedRepository
import de.tv.android.data.soccer.data.SoccerCompetitionTeamLocalPartitionDataSource
import de.tv.android.data.soccer.data.SoccerCompetitionTeamPartitionInfo
import de.tv.android.data.soccer.data.SoccerCompetitionTeamRemotePartitionDataSource
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SoccerCompetitionTeamRepositoryImpl(
	private val localDataSource: SoccerCompetitionTeamLocalPartitionDataSource,
	private val remoteDataSource: SoccerCompetitionTeamRemotePartitionDataSource,
	remoteContext: CoroutineContext,
	updateScope: CoroutineScope,
	updateInterval: Long
) : LocalBackedPartitionedRepository<SoccerCompetitionTeam, String, SoccerCompetitionTeamPartitionInfo>(
	localDataSource = localDataSource,
	remoteDataSource = remoteDataSource,
	remoteContext = remoteContext
), SoccerCompetitionTeamRepository {

	// Number of active observers per team partition key
	private val teamUpdateInterests = ConcurrentHashMap<String, Int>()

	init {
		// Periodically refreshes all teams that currently have observers
		updateScope.launch {
			// The first pass runs only after a full interval, not at launch.
			delay(updateInterval)
			while (true) {
				// The keys are copied once per pass, so keys added or removed during a fetch take
				// effect on the next pass.
				val updatePartitionInfos = teamUpdateInterests.keys.distinct().map(::SoccerCompetitionTeamPartitionInfo).toTypedArray()
				if (updatePartitionInfos.isNotEmpty()) {
					try {
						val teams = remoteDataSource.fetch(updatePartitionInfos)
						localDataSource.updateItems(teams, updatePartitionInfos)
					} catch (e: CancellationException) {
						// Rethrowing lets cancelling updateScope end the loop instead of counting
						// it as a failed pass.
						throw e
					} catch (e: Exception) {
						// A failed pass is skipped; the next interval tries again.
					}
				}
				delay(updateInterval)
			}
		}
	}

	override suspend fun getItem(competitionTeamId: String): Result<SoccerCompetitionTeam> {
		// A local hit returns with no network call; on a miss the remote item or its exception is
		// wrapped in the Result and is not stored locally here.
		return localDataSource.getItem(competitionTeamId)?.let { Result.success(it) } ?: runCatching {
			remoteDataSource.fetch(competitionTeamId)
		}
	}

	override fun getItems(
		update: Boolean,
		vararg partitionInfo: SoccerCompetitionTeamPartitionInfo
	): Flow<Result<List<SoccerCompetitionTeam>>> {
		// The count rises before collection begins; for example, two collectors on key "a" leave a
		// count of 2.
		return super.getItems(*partitionInfo).onStart {
			if (update) {
				partitionInfo.forEach { info ->
					val partitionKey = info.partitionKey
					teamUpdateInterests[partitionKey] = (teamUpdateInterests[partitionKey] ?: 0) + 1
				}
			}
		}.onCompletion {
			if (update) {
				partitionInfo.forEach { info ->
					val partitionKey = info.partitionKey
					val existingInterest = teamUpdateInterests[partitionKey]
					if (existingInterest != null) {
						// For example, a count of 2 drops to 1, and a count of 1 removes the key
						// so the loop stops refreshing it.
						if (existingInterest == 1) {
							teamUpdateInterests.remove(partitionKey)
						} else {
							teamUpdateInterests[partitionKey] = existingInterest - 1
						}
					}
				}
			}
		}
	}
}
