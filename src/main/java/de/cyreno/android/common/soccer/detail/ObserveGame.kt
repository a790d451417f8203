/*
 * Shows each successful game result in the header and share dialog; failed results are ignored.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoccerGameDetailActivity.observeGame() = viewModel.game.collectLatest { result ->
    result.onSuccess { game ->
        headerBinding?.setGame(game)
        setupShareDialog(game)
    }
}
