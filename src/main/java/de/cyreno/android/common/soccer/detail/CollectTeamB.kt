/*
 * Suspends while collecting team B results, handing each latest one to applyTeamB.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun SoccerGameDetailActivity.collectTeamB() =
    viewModel.teamB.collectLatest { applyTeamB(it) }
