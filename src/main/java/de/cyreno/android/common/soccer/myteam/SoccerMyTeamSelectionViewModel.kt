/*
 * Supplies the team picker with a flow of competitions, each mapped to its teams and wrapped in
 * Result. The flow comes from the app competition-teams use case, built on the soccer competition
 * and competition-team repositories and the app id string resource. The ViewModel holds no
 * selection state of its own, and onTeamSelected only writes to SoccerSettings.
 */
package de.cyreno.android.common.soccer.myteam

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.common.R
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.soccer.settings.SoccerSettings
import de.cyreno.android.common.soccer.settings.SoccerSettings_
import de.tv.android.domain.soccer.AppCompetitionTeamsUseCase
import de.tv.android.domain.soccer.AppCompetitionsUseCase
import kotlinx.coroutines.flow.Flow

/**
 * ViewModel for selecting the own team.
 */
class SoccerMyTeamSelectionViewModel(application: Application) : AndroidViewModel(application) {

    private val appId: String = application.resources.getString(R.string.app_id)
    private val soccerSettings: SoccerSettings = SoccerSettings_.getInstance_(application)

    val data: Flow<Result<Map<SoccerCompetition, List<SoccerCompetitionTeam>>>> =
        AppCompetitionTeamsUseCase(
            competitionsUseCase = AppCompetitionsUseCase(
                competitionRepository = application.dataRepositories.soccerCompetitions,
                appId = appId
            ),
            competitionTeamRepository = application.dataRepositories.soccerCompetitionTeams
        ).invoke()

    /**
     * Called when a team is selected and sets it in the settings.
     */
    fun onTeamSelected(team: SoccerCompetitionTeam) {
        // Stores the team's teamId, not the competition-team id that TeamItem uses as its list
        // item id.
        soccerSettings.myTeamId = team.teamId
    }
}
