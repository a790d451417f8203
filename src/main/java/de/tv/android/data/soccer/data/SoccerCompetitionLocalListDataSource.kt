/*
 * Local store for the competition list. It streams stored rows as API models and syncs the table
 * to a fresh list.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerCompetition
import de.tv.android.data.arch.list.LocalListDataSource

import kotlinx.coroutines.flow.map

class SoccerCompetitionLocalListDataSource(private val dao: SoccerCompetitionDao) :
    LocalListDataSource<SoccerCompetition> {
    override fun getItems() = dao.observeAll().map { dbItems -> dbItems.map { it.toModel() } }

    /**
     * Example: stored ids {a,b} and incoming {b,c}. Row a is deleted and c is inserted. b is
     * inserted again only if it is not equal to its stored row, and REPLACE then overwrites it.
     */
    override suspend fun updateItems(items: List<SoccerCompetition>) {
        val dbEntries = dao.getAll()
        val dbFavorites = items.map { DBSoccerCompetition.fromModel(it) }

        dbEntries.filter { dbItem -> dbFavorites.none { it.id == dbItem.id } }
            .forEach { dao.delete(it) }
        val insertItems = dbFavorites
            .filterNot { dbEntries.contains(it) }
            .toTypedArray()

        // The insert is skipped when nothing is new.
        if (insertItems.isNotEmpty()) {
            dao.insertAll(*insertItems)
        }
    }
}
