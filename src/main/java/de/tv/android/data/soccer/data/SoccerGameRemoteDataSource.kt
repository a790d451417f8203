/*
 * Declares one-shot fetches of soccer games by competition and game day, by competition and month,
 * by team, or one game by id.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerGame
import org.joda.time.DateTime

interface SoccerGameRemoteDataSource {

	suspend fun fetchGames(
		competitionId: String,
		gameDay: Int,
	):  List<SoccerGame>

	suspend fun fetchGames(competitionId: String, month: DateTime): List<SoccerGame>
	suspend fun fetchGame(gameId: Long): SoccerGame
	suspend fun fetchGames(teamId: String): List<SoccerGame>
}
