package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerGame
import org.joda.time.DateTime

interface SoccerGameRemoteDataSource {

	/**
	 * The return value may be null, unlike the month and team variants.
	 */
	suspend fun fetchGames(
		competitionId: String,
		gameDay: Int,
	):  List<SoccerGame>?

	suspend fun fetchGames(competitionId: String, month: DateTime): List<SoccerGame>
	suspend fun fetchGame(gameId: Long): SoccerGame?
	suspend fun fetchGames(teamId: String): List<SoccerGame>
}
