/*
 * Adapts the soccer team DAO to the local item source, turning rows into API models on read and
 * models into rows on write.
 */
package de.tv.android.data.soccer.data

import de.cyreno.android.api.models.SoccerTeam
import de.tv.android.data.arch.item.LocalItemDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SoccerTeamLocalItemDataSource(private val dao: SoccerTeamDao) : LocalItemDataSource<SoccerTeam, String> {

    /**
     * A missing row stays null and never reaches toModel.
     */
    override fun getItem(key: String): Flow<SoccerTeam?> =
        dao.getItem(key).map { it?.let(DBSoccerTeam::toModel) }

    override suspend fun saveItem(item: SoccerTeam) {
        // The single team is wrapped in a one-element list.
        dao.insertIfUpdated(listOf(item.let(DBSoccerTeam::fromModel)))
    }
}
