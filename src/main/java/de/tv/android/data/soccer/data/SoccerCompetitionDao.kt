/*
 * Room DAO for soccer_competitions that offers one-shot and observed reads of all rows, a bulk
 * upsert and a single-row delete.
 */
package de.tv.android.data.soccer.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerCompetitionDao {
    @Query("SELECT * FROM soccer_competitions")
    suspend fun getAll(): List<DBSoccerCompetition>

    /**
     * The Flow emits the whole list again whenever the table changes.
     */
    @Query("SELECT * FROM soccer_competitions")
    fun observeAll(): Flow<List<DBSoccerCompetition>>

    /**
     * REPLACE overwrites a row that has an existing primary key instead of failing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAll(vararg competitions: DBSoccerCompetition)

    @Delete
    suspend fun delete(competition: DBSoccerCompetition)
}
