/*
 * Merges game, competition and team list results into the fragment's table data, or gives null if
 * any of them failed.
 */
package de.cyreno.android.common.soccer.detail

import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerGame

class TableDataCombiner {
    fun combine(
        gameResult: Result<SoccerGame>,
        competitionResult: Result<SoccerCompetition>,
        listResult: Result<List<SoccerCompetitionTeam>>
    ): SoccerGameDetailOverviewFragment.TableData? {
        val game = gameResult.getOrNull()
        val competition = competitionResult.getOrNull()
        val list = listResult.getOrNull()

        // For example, a successful game and competition with a failed team list returns null, so
        // callers must handle a missing table.
        if (game != null && competition != null && list != null) {
            return SoccerGameDetailOverviewFragment.TableData(game, competition, list)
        }

        return null
    }
}
