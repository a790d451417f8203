/*
 * Serves soccer games from a local database through SoccerGameDao, converting DBSoccerGame rows to
 * and from SoccerGame models. Month and game-day reads first observe a partition record, and its
 * fetchedAt time plus partitionValidity decides whether cached rows or null flow downstream.
 * Because transformLatest is used, each new partition emission cancels the game stream started for
 * the previous one. Writes convert models and hand them to the DAO's partition or insert methods.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.joda.time.DateTime

/**
 * partitionValidity is added to fetchedAt with Joda's DateTime.plus(long), so it is a duration in
 * milliseconds.
 */
class SoccerGameDBDataSource(
    private val dao: SoccerGameDao,
    private val partitionValidity: Long
) : SoccerGameLocalDataSource {

    override fun getGames(competitionId: String, month: DateTime): Flow<List<SoccerGame>?> {
        // Normalizes any instant to midnight on the first of its month, e.g. the 17th at 15:30
        // becomes the 1st at 00:00, so all days of a month share one partition key.
        val monthStart = month.withTimeAtStartOfDay().withDayOfMonth(1)

        return dao.getGameMonthPartition(competitionId, monthStart)
            .transformLatest {
                // Only serve cached games while the partition is present and not expired; otherwise emit null
                val flow = if (it != null && !it.fetchedAt.plus(partitionValidity).isBeforeNow) {
                    // The range query is bounded by the first instant of the following month.
                    val monthEnd = monthStart.plusMonths(1)
                    dao.observeGamesWithinDateRange(competitionId, monthStart, monthEnd)
                        .map { it.map { DBSoccerGame.toModel(it) } }
                } else {
                    flowOf(null)
                }

                emitAll(flow)
            }
    }

    override fun getGames(competitionId: String, gameDay: Int): Flow<List<SoccerGame>?> {
        return dao.getGameDayPartition(competitionId, gameDay)
            .transformLatest {
                // Only serve cached games while the partition is present and not expired; otherwise emit null
                val flow = if (it != null && !it.fetchedAt.plus(partitionValidity).isBeforeNow) {
                    dao.observeGamesOfGameDay(competitionId, gameDay)
                        .map { it.map { DBSoccerGame.toModel(it) } }
                } else {
                    flowOf(null)
                }

                emitAll(flow)
            }
    }

    override suspend fun saveGameDayPartition(competitionId: String, gameDay: Int, games: Collection<SoccerGame>) {
        dao.saveGameDayPartition(
            competitionId,
            gameDay,
            *games.map { DBSoccerGame.fromModel(it) }.toTypedArray()
        )
    }

    override suspend fun saveGameMonthPartition(competitionId: String, month: DateTime, games: Collection<SoccerGame>) {
        dao.saveGameMonthPartition(
            competitionId,
            month,
            *games.map { DBSoccerGame.fromModel(it) }.toTypedArray()
        )
    }

    override fun getGame(gameId: Long): Flow<SoccerGame?> {
        // A missing row stays null instead of being converted.
        return dao.getItem(gameId)
            .map { it?.let { DBSoccerGame.toModel(it) } }
    }

    override suspend fun saveGame(vararg game: SoccerGame) {
        dao.insertIfUpdated(game.map { DBSoccerGame.fromModel(it) })
    }

    override suspend fun getUpdateCandidates(): List<SoccerGame> {
        return dao.getUpdateCandidates()
            .map { DBSoccerGame.toModel(it) }
    }
}
