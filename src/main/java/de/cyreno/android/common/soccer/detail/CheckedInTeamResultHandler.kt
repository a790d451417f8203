/*
 * Routes a checked-in team id result to the fragment on the main thread.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SoccerGameDetailOverviewFragment.handleCheckedInTeamResult(result: Result<Int>) {
    val fragment = this
    // A failed result is ignored.
    result.onSuccess { teamId ->
        withContext(Dispatchers.Main) {
            fragment.updateCheckedInTeam(teamId)
        }
    }
}
