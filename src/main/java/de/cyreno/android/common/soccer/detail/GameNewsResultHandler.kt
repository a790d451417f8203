/*
 * Passes successful game news lists to the fragment on the main thread, while failed results are
 * dropped.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SoccerGameDetailOverviewFragment.handleGameNewsResult(result: Result<List<SoccerGameNews>>) {
    val fragment = this
    result.onSuccess { gameNews ->
        withContext(Dispatchers.Main) {
            fragment.updateGameNews(gameNews)
        }
    }
}
