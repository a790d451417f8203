/*
 * Declares the local store for soccer games: lookups by game day, by month or by id as flows, the
 * games due for an update, and saves of single games or whole partitions.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerGame
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

interface SoccerGameLocalDataSource {

	fun getGames(competitionId: String, gameDay: Int): Flow<List<SoccerGame>?>
	fun getGames(competitionId: String, month: DateTime): Flow<List<SoccerGame>?>
	fun getGame(gameId: Long): Flow<SoccerGame?>

	suspend fun getUpdateCandidates(): List<SoccerGame>

	suspend fun saveGame(vararg game: SoccerGame)
	suspend fun saveGameDayPartition(competitionId: String, gameDay: Int, games: Collection<SoccerGame>)
	suspend fun saveGameMonthPartition(competitionId: String, month: DateTime, games: Collection<SoccerGame>)
}
