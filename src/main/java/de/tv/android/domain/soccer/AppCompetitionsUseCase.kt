/*
 * Provides, as a flow, the soccer competitions that belong to this app.
 */
package de.tv.android.domain.soccer

import de.cyreno.android.api.models.SoccerCompetition
import de.tv.android.data.soccer.repository.SoccerCompetitionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppCompetitionsUseCase(
    private val competitionRepository: SoccerCompetitionRepository,
    private val appId: String,
) {
    /**
     * Each list keeps a competition only when appId is among its inApps; failed results pass
     * through unchanged.
     */
    operator fun invoke(): Flow<Result<List<SoccerCompetition>>> =
        competitionRepository.getAll().map { result ->
            result.map { competitions ->
                competitions.filter { competition -> appId in competition.inApps }
            }
        }
}
