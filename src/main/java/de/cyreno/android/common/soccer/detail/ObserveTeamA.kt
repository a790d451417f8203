/*
 * Shows each successful team A result in the header, if bound; failures are skipped.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoccerGameDetailActivity.observeTeamA() = viewModel.teamA.collectLatest { result ->
    result.onSuccess { team ->
        headerBinding?.setTeamA(team)
    }
}
