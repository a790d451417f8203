/*
 * Combines the app's competitions with their teams: a failed competitions result is passed on as a
 * failure, while a successful one loads teams for all those competitions and regroups each team
 * result under its competition.
 */
package de.tv.android.domain.soccer

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.tv.android.data.soccer.data.SoccerCompetitionTeamPartitionInfo
import de.tv.android.data.soccer.repository.SoccerCompetitionTeamRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AppCompetitionTeamsUseCase(
    private val competitionsUseCase: AppCompetitionsUseCase,
    private val competitionTeamRepository: SoccerCompetitionTeamRepository
) {
    operator fun invoke(): Flow<Result<Map<SoccerCompetition, List<SoccerCompetitionTeam>>>> = flow {
        competitionsUseCase().collect { result ->
            result.exceptionOrNull()?.let { emit(Result.failure(it)) }
            if (result.isSuccess) {
                val competitions = result.getOrThrow()

                // Competitions of this app by id, used to assign the loaded teams to them
                val competitionsIndex = competitions.associateBy { it.id.toString() }

                // emitAll collects the team flow inside collect, so the next competitions result
                // is handled only after this team flow completes.
                emitAll(
                    competitionTeamRepository.getItems(
                        *competitions
                            .map { SoccerCompetitionTeamPartitionInfo(it) }
                            .toTypedArray()
                    ).map { result ->
                        result.map {
                            // Teams whose competition id is missing from the index are dropped, so
                            // the !! lookup cannot fail; a team with competition "7" lands under
                            // the competition whose id is 7, and competitions without teams get no
                            // key.
                            it
                                .filter { team -> competitionsIndex.containsKey(team.competition) }
                                .groupBy { team -> competitionsIndex[team.competition]!! }
                        }
                    }
                )
            }
        }
    }

}
