/*
 * Shows team B in the header on success; a failure or null binding does nothing.
 */
package de.cyreno.android.common.soccer.detail

import de.cyreno.android.api.models.SoccerCompetitionTeam

internal fun SoccerGameDetailActivity.applyTeamB(teamB: Result<SoccerCompetitionTeam>) {
    teamB.onSuccess { headerBinding?.setTeamB(it) }
}
