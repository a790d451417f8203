package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.flow.collectLatest

/**
 * Failed results are ignored, leaving the header and share dialog unchanged.
 */
private suspend fun SoccerGameDetailActivity.observeGame() = viewModel.game.collectLatest { result ->
    result.onSuccess { game ->
        headerBinding?.game = game
        setupShareDialog(game)
    }
}
