/*
 * Launches four creation tasks and the team B collector concurrently as children of the receiving
 * scope, so cancelling it stops all.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns only the team B collector's Job.
 */
internal fun CoroutineScope.startCreateTasks(activity: SoccerGameDetailActivity) = with(activity) {
    launch { createTask1() }
    launch { createTask2() }
    launch { createTask3() }
    launch { createTask4() }
    launch { collectTeamB() }
}
