/*
 * Keeps the overview fragment's highlights, lineup, pre-game report and check-ins in step with the
 * view model's game and two team results. The three flows are merged into one container, which is
 * passed on only when all three results succeed, and every container is drawn on the main thread.
 */
package de.cyreno.android.common.soccer.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class GameDetailLifecycleCollector(private val fragment: SoccerGameDetailOverviewFragment) {
    suspend fun collect() {
        // Collection restarts each time the fragment reaches STARTED and is cancelled when it
        // falls below, so this call suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            combine(
                fragment.viewModel.game,
                fragment.viewModel.teamA,
                fragment.viewModel.teamB
            ) { game, teamA, teamB ->
                val g = game.getOrNull()
                val a = teamA.getOrNull()
                val b = teamB.getOrNull()
                // If any result fails, null is emitted and then dropped, so nothing is redrawn
                // until all three succeed again.
                if (g != null && a != null && b != null) {
                    GameTeamsContainer(g, a, b)
                } else {
                    null
                }
            }
                .filterNotNull()
                .collectLatest { container ->
                    withContext(Dispatchers.Main) {
                        fragment.displayHighlights(container)
                        fragment.displayLineup(container)
                        fragment.displayPreGameReport(container)
                        fragment.displayCheckins(container, fragment.checkedInTeamId.get())
                    }
                }
        }
    }
}
