/*
 * While the fragment is started, combines the latest game result with TV data; once both exist,
 * hands the game and its streams to displayLiveTvLink on the main dispatcher.
 */
package de.cyreno.android.common.soccer.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun SoccerGameDetailOverviewFragment.collectTvDataWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        combine(viewModel.game, viewModel.tvData) { result, data ->
            val game = result.getOrNull()
            // Null unless the result holds a game and TV data is present, so filterNotNull drops
            // these pairs.
            if (data != null && game != null) game to data else null
        }
                .filterNotNull()
                .collectLatest { (game, data) ->
                    withContext(Dispatchers.Main) { displayLiveTvLink(game, data.getTvStreams(game)) }
                }
    }
}
