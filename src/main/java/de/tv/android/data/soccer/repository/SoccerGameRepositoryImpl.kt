/*
 * Serves soccer games from a local store that acts as the source of truth, with a remote source
 * feeding it. Remote results are saved locally, and callers mostly observe the local flows.
 * Competition queries go through backFlowWithRemote with their own fetch and save partition, while
 * team queries fetch once and then combine per-game local flows. A loop started at construction
 * refetches the local update candidates, plus the ids of games being observed with updates, every
 * updateInterval.
 */
package de.tv.android.data.soccer.repository

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.api.models.SoccerTeam
import de.tv.android.data.arch.backFlowWithRemote
import de.tv.android.data.soccer.data.SoccerGameLocalDataSource
import de.tv.android.data.soccer.data.SoccerGameRemoteDataSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Interval

class SoccerGameRepositoryImpl(
    private val sourceOfTruth: SoccerGameLocalDataSource,
    private val remoteDataSource: SoccerGameRemoteDataSource,
    private val remoteScope: CoroutineScope,
    private val updateScope: CoroutineScope,
    private val updateInterval: Long,
) : SoccerGameRepository {

    /**
     * A failure is emitted as it is. A success saves every game, then emits the live local copies
     * combined, dropping any that the store returns as null.
     */
    override fun getGames(team: SoccerTeam): Flow<Result<List<SoccerGame>>> = flow {
        emit(runCatching { remoteDataSource.fetchGames(team.id) })
    }.transform { result ->

        if (result.isFailure)
            emit(result)

        result.getOrNull()
            ?.let {
                sourceOfTruth.saveGame(*it.toTypedArray())
                val flows = it.map { sourceOfTruth.getGame(gameId = it.id) }.toTypedArray()
                // An empty remote list has no flows to combine, so a single empty success is
                // emitted directly.
                if (flows.isEmpty()) emit(Result.success(listOf()))
                else emitAll(
                    combine(*flows) {
                        Result.success(it.filterNotNull().toList())
                    }
                )
            }
    }

    override fun getGames(competition: SoccerCompetition, month: DateTime): Flow<Result<List<SoccerGame>>> {

        val competitionId = competition.id.toString()

        // The interval runs from the first day of the earliest game's month to the first day of
        // the month after the latest game, with an exclusive end. For example, earliest 15 Aug and
        // latest 20 May give [1 Aug, 1 Jun), so a date in May passes and one in June does not.
        val competitionInterval = Interval(
            competition.earliestGameAt.withTimeAtStartOfDay().withDayOfMonth(1),
            competition.latestGameAt.withTimeAtStartOfDay().plusMonths(1).withDayOfMonth(1)
        )

        if (!competitionInterval.contains(month))
            return flowOf(Result.success(listOf()))

        return getCompetitionGamesFlow(
            sourceOfTruth.getGames(competitionId, month),
            { fetchGames(competitionId, month) },
            { saveGameMonthPartition(competitionId, month, it) }
        )
    }

    override fun getGames(competition: SoccerCompetition, gameDay: Int): Flow<Result<List<SoccerGame>>> {

        val competitionId = competition.id.toString()

        // The inclusive range 0..gamedayCount is accepted; anything else yields one empty success
        // without touching either source.
        if (gameDay !in 0..competition.gamedayCount)
            return flowOf(Result.success(listOf()))

        return getCompetitionGamesFlow(
            sourceOfTruth.getGames(competitionId, gameDay),
            { fetchGames(competitionId, gameDay) },
            { saveGameDayPartition(competitionId, gameDay, it) }
        )
    }

    private fun getCompetitionGamesFlow(
        sourceFlow: Flow<List<SoccerGame>?>,
        remoteQuery: suspend SoccerGameRemoteDataSource.() -> List<SoccerGame>,
        onSave: suspend SoccerGameLocalDataSource.(List<SoccerGame>) -> Unit,
    ) = backFlowWithRemote(
            sourceFlow,
            remoteScope.coroutineContext,
            { remoteQuery(remoteDataSource) },
            { onSave(sourceOfTruth, it) }
        )
        // drop successful results that carry no data
        .filter { it.isFailure || it.getOrNull() != null }
        .map { result -> result.map { it!! } }

    /**
     * Reference count of active getGame collectors that asked for updates, keyed by game id; the
     * update loop polls its keys.
     */
    private val forcedGameUpdateIds = ConcurrentHashMap<Long, Int>()

    override fun getGame(gameId: Long, observeUpdates: Boolean, forceRemoteFetch: Boolean): Flow<Result<SoccerGame>> {

        // Shared by every emission of this flow, so a forced fetch happens at most once per call.
        val performRemoteRequest = AtomicBoolean(forceRemoteFetch)

        return sourceOfTruth
            .getGame(gameId)
            .map {

                // Because `||` short-circuits, a null emission leaves the flag set, so the first
                // non-null copy still triggers one background fetch.
                if (it == null || performRemoteRequest.getAndSet(false)) {
                    if (it != null) {
                        // A local copy exists, so it is emitted at once while a refresh runs in
                        // remoteScope; background failures are discarded.
                        remoteScope.launch {
                            runCatching { remoteDataSource.fetchGame(gameId) }
                                .onSuccess { sourceOfTruth.saveGame(it) }
                        }
                        Result.success(it)
                    } else {
                        // Nothing local yet: the flow suspends on the remote fetch and emits its
                        // outcome, failure included.
                        val result = runCatching { remoteDataSource.fetchGame(gameId) }
                        result.onSuccess { sourceOfTruth.saveGame(it) }
                        result
                    }
                } else {
                    Result.success(it)
                }
            }
            .onStart {
                if (observeUpdates) markGameIdForUpdate(gameId)
            }
            .onCompletion {
                // onCompletion also runs on cancellation, so the count is released when a
                // collector stops.
                if (observeUpdates) unMarkGameIdForUpdate(gameId)
            }
    }

    override fun saveGame(game: SoccerGame) {
        // Fire-and-forget: this returns before the write happens.
        updateScope.launch {
            sourceOfTruth.saveGame(game)
        }
    }

    init {
        // periodically refresh update candidates and games observed with updates
        updateScope.launch {

            var updateCandidates = sourceOfTruth.getUpdateCandidates()

            while (true) {

                // Merges the stored candidates with the observed ids; distinct makes an id present
                // in both fetch only once.
                val candidateIds = (updateCandidates.map { it.id } + forcedGameUpdateIds.keys).distinct()

                if (candidateIds.isNotEmpty()) {
                    // The fetches run in parallel in remoteScope; failed ones are dropped and only
                    // the successes are saved.
                    val gameUpdates = candidateIds
                        .map { remoteScope.async { runCatching { remoteDataSource.fetchGame(it) } } }
                        .awaitAll()
                        .mapNotNull { it.getOrNull() }

                    sourceOfTruth.saveGame(*gameUpdates.toTypedArray())
                }

                delay(updateInterval)

                updateCandidates = sourceOfTruth.getUpdateCandidates()
            }
        }
    }

    private fun markGameIdForUpdate(gameId: Long) {
        // For example, two observing collectors of the same game leave a count of 2.
        forcedGameUpdateIds[gameId] = forcedGameUpdateIds.getOrElse(gameId) { 0 } + 1
    }

    private fun unMarkGameIdForUpdate(gameId: Long) {
        // At a count of 1 the key is removed so the loop stops polling it; an absent key is
        // ignored.
        forcedGameUpdateIds[gameId]?.let {
            if (it == 1) forcedGameUpdateIds.remove(gameId)
            else forcedGameUpdateIds[gameId] = it - 1
        }
    }
}
