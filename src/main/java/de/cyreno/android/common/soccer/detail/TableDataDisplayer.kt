/*
 * Hands table data to the fragment for drawing after switching to the main thread, so callers may
 * run on any dispatcher.
 */
package de.cyreno.android.common.soccer.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TableDataDisplayer(private val fragment: SoccerGameDetailOverviewFragment) {
    suspend fun display(data: SoccerGameDetailOverviewFragment.TableData) {
        withContext(Dispatchers.Main) {
            fragment.displayTable(data)
        }
    }
}
