/*
 * Tracks TV data and refreshes the menu with this game's next stream.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoccerGameDetailActivity.observeTvData() = viewModel.tvData.collectLatest { data ->
    withContext(Dispatchers.Main) {
        // Null data sets epgData to null through the safe call.
        epgData = data?.getNextTvStream(game)
        invalidateOptionsMenu()
    }
}
