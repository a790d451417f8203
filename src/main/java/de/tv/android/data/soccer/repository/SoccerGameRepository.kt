/*
 * Declares access to soccer games by id, by competition game day or month, or by team, each as a
 * Flow of Result, plus a save operation.
 */
package de.tv.android.data.soccer.repository

import androidx.annotation.IntRange
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.api.models.SoccerTeam
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

interface SoccerGameRepository {

	/**
	 * By default this neither observes updates nor forces a remote fetch.
	 */
	fun getGame(gameId: Long, observeUpdates: Boolean = false, forceRemoteFetch: Boolean = false): Flow<Result<SoccerGame>>

	/**
	 * The annotation requires gameDay to be zero or more.
	 */
	fun getGames(competition: SoccerCompetition, @IntRange(from = 0) gameDay: Int): Flow<Result<List<SoccerGame>>>

	fun getGames(competition: SoccerCompetition, month: DateTime): Flow<Result<List<SoccerGame>>>

	fun getGames(team: SoccerTeam): Flow<Result<List<SoccerGame>>>

	fun saveGame(game: SoccerGame)
}
