/*
 * Implements SoccerGameRemoteDataSource by passing each query straight to the API, converting only
 * the month and game id into strings.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.kapi.CyrenoApi

import org.joda.time.DateTime

class SoccerGameApiDataSource(
        private val api: CyrenoApi
) : SoccerGameRemoteDataSource {
    override suspend fun fetchGames(competitionId: String, month: DateTime): List<SoccerGame> {
        // The month is sent as a year-month string, so any day and time within it give the same
        // request.
        return api.getSoccerGames(competitionId, month.toString("YYYY-MM"))
    }

    override suspend fun fetchGames(competitionId: String, gameDay: Int): List<SoccerGame> {
        return api.getSoccerGames(competitionId, gameDay)
    }

    override suspend fun fetchGame(gameId: Long): SoccerGame {
        return api.getSoccerGame(gameId.toString())
    }

    override suspend fun fetchGames(teamId: String): List<SoccerGame> {
        return api.getSoccerGames(teamId)
    }
}
