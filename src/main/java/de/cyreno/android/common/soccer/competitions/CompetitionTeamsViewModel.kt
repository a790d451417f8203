/*
 * Streams a soccer competition together with its teams as results for the screen. The competition
 * flow drives the pipeline: each competition it emits starts a teams query for that competition,
 * and each teams result is paired with it into Data. A failure at either stage passes through as a
 * failed result. The factory hands the competition id to the constructor.
 */
package de.cyreno.android.common.soccer.competitions

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.common.app.dataRepositories
import de.tv.android.data.soccer.data.SoccerCompetitionTeamPartitionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@Keep
class CompetitionTeamsViewModel(application: Application, competitionId: Int) :
    AndroidViewModel(application) {

    /**
     * transformLatest cancels the running teams collection when a newer competition arrives, and
     * debounce(200) lets a result through only after 200 ms pass without another one.
     */
    val data: Flow<Result<Data>> =
        application.dataRepositories.soccerCompetitions.getItem(competitionId)
            .transformLatest { competitionResult ->
                val competition: SoccerCompetition = competitionResult.getOrElse {
                    // A failed competition ends this round early, so no teams query starts for it.
                    emit(Result.failure(it))
                    return@transformLatest
                }

                val teams: Flow<Result<List<SoccerCompetitionTeam>>> =
                    application.dataRepositories
                        .soccerCompetitionTeams
                        .getItems(true,
                            *arrayOf(
                                SoccerCompetitionTeamPartitionInfo(competition)
                            )
                        )

                // Result.map keeps a failed teams lookup as a failure and wraps only successful
                // team lists into Data.
                emitAll(teams.map { teamsResult ->
                    teamsResult.map { teams ->
                        Data(
                            competition = competition,
                            teams = teams
                        )
                    }
                })
            }
            .debounce(200)

    class Factory(private val application: Application, private val competitionId: Int) :
        ViewModelProvider.AndroidViewModelFactory(application) {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            try {
                // Int::class.java is the primitive int, which matches the Kotlin Int parameter of
                // this view model's constructor.
                modelClass.getConstructor(Application::class.java, Int::class.java)
                    .newInstance(application, competitionId)
            } catch (e: Exception) {
                // Classes without an (Application, Int) constructor go to the base factory
                // instead.
                super.create(modelClass)
            }
    }

    data class Data(
        val competition: SoccerCompetition,
        val teams: List<SoccerCompetitionTeam>,
    )
}
