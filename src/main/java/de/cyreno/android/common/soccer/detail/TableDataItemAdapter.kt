/*
 * Tells the generic item adapter how to compare table data entries and where to read each entry's
 * update time.
 */
package de.cyreno.android.common.soccer.detail

import de.tv.android.data.arch.ItemAdapter

class TableDataItemAdapter : ItemAdapter<SoccerGameDetailOverviewFragment.TableData> {
    /**
     * Two entries count as the same item when their games share an id, even if their competition
     * or team list differ.
     */
    override fun areItemsTheSame(
        a: SoccerGameDetailOverviewFragment.TableData,
        b: SoccerGameDetailOverviewFragment.TableData
    ): Boolean = a.game.id == b.game.id
    override fun getUpdateMillis(item: SoccerGameDetailOverviewFragment.TableData): Long = item.lessRecentUpdate.millis
}
