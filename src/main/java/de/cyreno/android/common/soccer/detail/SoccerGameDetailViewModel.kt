package de.cyreno.android.common.soccer.detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.helper.suspendFuture
import de.cyreno.android.common.soccer.data.SoccerTvData
import de.cyreno.android.common.soccer.news.GameNewsLoader_
import de.tv.android.data.soccer.data.SoccerCompetitionTeamPartitionInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * Data of the soccer game detail screen: the game, its teams and competition, TV coverage, news
 * and the user's check-in. The activity and its fragments share one instance (activity scope).
 *
 * The game and team flows start with the values the screen was opened with, so the header can be
 * filled at once; the repositories' results follow. Failed results are passed on and ignored by
 * the collectors, which keep the last good value.
 */
class SoccerGameDetailViewModel(
    application: Application,
    initialGame: SoccerGame,
    initialTeamA: SoccerCompetitionTeam,
    initialTeamB: SoccerCompetitionTeam,
) : AndroidViewModel(application) {

    /**
     * Toolbar title and subtitle of the screen.
     */
    data class Title(val title: String, val subTitle: String?)

    /**
     * Needed because the constructor takes the opening game and teams, which the default factory
     * cannot supply.
     */
    class Factory(
        private val application: Application,
        private val game: SoccerGame,
        private val teamA: SoccerCompetitionTeam,
        private val teamB: SoccerCompetitionTeam,
    ) : ViewModelProvider.Factory {
        /**
         * Builds this view model for any requested class. Asking for another class fails with
         * ClassCastException at the caller.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SoccerGameDetailViewModel(application, game, teamA, teamB) as T
    }

    /**
     * These come from the game the screen was opened with and don't change while it is shown.
     */
    val showId: String = initialGame.showId
    /**
     * Taken once from the opening game, so later game updates do not change these flags.
     */
    val hasLiveTicker: Boolean = initialGame.hasLiveTicker
    val hasConferenceTicker: Boolean = initialGame.hasConferenceTicker

    /**
     * The one-value replay of share() hands each new collector the latest result at once.
     */
    private val repositories = application.dataRepositories

    /**
     * One upstream collection is shared by all collectors and kept for a few seconds after the
     * last one leaves, so a configuration change does not reload everything.
     */
    private fun <T> Flow<T>.share(): Flow<T> = shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * The opening game is emitted first, so collectors never wait for the repository before
     * showing something.
     */
    val game: Flow<Result<SoccerGame>> = repositories.soccerGames
        .getGame(initialGame.id, observeUpdates = true)
        .onStart { emit(Result.success(initialGame)) }
        .share()

    /**
     * All teams of the game's competition; updates are observed while collected.
     */
    val competitionTeams: Flow<Result<List<SoccerCompetitionTeam>>> = repositories.soccerCompetitionTeams
        .getItems(true, SoccerCompetitionTeamPartitionInfo(initialGame.competition))
        .share()

    /**
     * Starts with the opening team and is then replaced by that team's entry in the competition
     * list.
     */
    val teamA: Flow<Result<SoccerCompetitionTeam>> = competitionTeam(initialTeamA)

    val teamB: Flow<Result<SoccerCompetitionTeam>> = competitionTeam(initialTeamB)

    /**
     * The game's competition, looked up by the id the game names. A competition that is not in the
     * list gives a failed result.
     */
    val competition: Flow<Result<SoccerCompetition>> = repositories.soccerCompetitions
        .getAll()
        .map { result -> result.mapCatching { list -> list.first { it.id.toString() == initialGame.competition } } }
        .share()

    /**
     * Null when live TV is disabled or the TV data could not be loaded.
     */
    val tvData: Flow<SoccerTvData?> = tvDataFlow(application, initialGame)
        .catch { emit(null) }
        .share()

    /**
     * Shared like the other flows, so the check-in is loaded once for all fragments.
     */
    val userGameCheckIn: Flow<Result<Int>> = userGameCheckInFlow(application, initialGame).share()

    /**
     * A single load with no updates. If every collector has been gone for more than five seconds,
     * a new collector loads it again.
     */
    val gameNews: Flow<Result<List<SoccerGameNews>>> = flow {
        // A failed load becomes a failed result instead of ending the flow with an error.
        emit(runCatching {
            suspendFuture(GameNewsLoader_.getInstance_(application).getLatestNews(initialGame))
                .map { SoccerGameNews(it) }
        })
    }.share()

    /**
     * The competition's name as title and the title of the game's gameday, if it has one, as
     * subtitle. Nothing is emitted while the game or the competition is not loaded.
     */
    val gameTitle: Flow<Title> = combine(game, competition) { gameResult, competitionResult ->
        val game = gameResult.getOrNull()
        // Failed results count as not loaded, so the title is held back instead of failing.
        val competition = competitionResult.getOrNull()
        // The game flow starts with the opening game, so the title waits in practice only for the
        // competition.
        if (game != null && competition != null) {
            // Gameday titles are keyed by the gameday number as text; for example, gameday 7 looks
            // up "7". A missing key gives no subtitle.
            Title(competition.competitionName, competition.gamedayTitles[game.gameday.toString()])
        } else {
            null
        }
    }.filterNotNull()

    /**
     * The team with the given team's id out of the competition's teams; a team missing from the
     * list gives a failed result.
     */
    private fun competitionTeam(initialTeam: SoccerCompetitionTeam): Flow<Result<SoccerCompetitionTeam>> = competitionTeams
        .map { result -> result.mapCatching { list -> list.first { it.id == initialTeam.id } } }
        .onStart { emit(Result.success(initialTeam)) }
        .share()
}
