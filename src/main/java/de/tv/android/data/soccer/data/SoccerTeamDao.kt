/*
 * Room access to the soccer_team table; the base class receives the table name, key column, and
 * the id and updatedAt accessors.
 */
package de.tv.android.data.soccer.data

import androidx.room.Dao
import androidx.room.Query

import de.tv.android.data.database.UpdatedAtAwareDao

import kotlinx.coroutines.flow.Flow

@Dao
abstract class SoccerTeamDao : UpdatedAtAwareDao<DBSoccerTeam, String>("soccer_team", "id", DBSoccerTeam::id,
    DBSoccerTeam::updatedAt) {

    /**
     * Emits null when no row matches the id.
     */
    @Query("SELECT * FROM soccer_team WHERE id = :id LIMIT 1")
    abstract fun getItem(id: String) : Flow<DBSoccerTeam?>

}
