/*
 * Forwards each check-in result from the view model to the checked-in team handler, cancelling the
 * previous one when a newer value arrives.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoccerGameDetailOverviewFragment.collectUserGameCheckIn() {
    viewModel.userGameCheckIn.collectLatest { result ->
        this.handleCheckedInTeamResult(result)
    }
}
