package de.cyreno.android.common.soccer.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.tv.android.data.arch.distinctUntilUpdated
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collection restarts each time the fragment reaches STARTED and is cancelled below it, so no
 * rendering happens while stopped.
 */
internal suspend fun SoccerGameDetailOverviewFragment.collectOverviewWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Null results are dropped, and a new value for the same game that is not more recent
        // (TableDataItemAdapter) is skipped; collectLatest cancels an unfinished render when a
        // newer input arrives.
        combine(
                viewModel.game,
                viewModel.competition,
                viewModel.competitionTeams,
                ::combineOverviewInputs,
        )
                .filterNotNull()
                .distinctUntilUpdated(TableDataItemAdapter())
                .collectLatest { renderOverview(it) }
    }
}
