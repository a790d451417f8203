/*
 * Forwards game news results from the view model to the fragment's handler.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoccerGameDetailOverviewFragment.collectGameNews() {
    // A newer value cancels handling that has not finished.
    viewModel.gameNews.collectLatest { result ->
        this.handleGameNewsResult(result)
    }
}
