/*
 * Base DAO that writes rows only when they are new or carry a later updated-at time. Subclasses
 * pass the table name, the id column and two extractors. insertIfUpdated loads the stored copies
 * through getByRawQuery, compares timestamps, and hands the survivors to insertAll, all inside one
 * transaction.
 */
package de.tv.android.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import org.joda.time.DateTime

@Dao
abstract class UpdatedAtAwareDao<T : Any, ID : Any>(
    private val tableName: String,
    private val idFieldName: String,
    private val idExtractor: (T) -> ID,
    private val updatedAtExtractor: (T) -> DateTime) {

    @RawQuery
    abstract suspend fun getByRawQuery(query: SupportSQLiteQuery): List<T>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: Iterable<T>)

    // Inserts only items that are not stored yet or are newer than the stored copy.
    @Transaction
    open suspend fun insertIfUpdated(items: Iterable<T>) {
        // Ids are queried in batches of 999, so 2500 items give three SELECTs of 999, 999 and 502
        // ids. An item is kept when no stored row has its id or its time is strictly later: stored
        // 1000 ms against incoming 1000 is skipped, and 1001 is kept.
        items.map { idExtractor(it) }
            .chunked(999).map { batch ->
                getByRawQuery(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE $idFieldName IN (${batch.joinINValues()})"))
            }
            .flatten()
            .associateBy { idExtractor(it) }
            .let { cachedItems ->
                items.filter { cachedItems[idExtractor(it)]?.let { cached -> updatedAtExtractor(it).millis <= updatedAtExtractor(cached).millis } != true }
            }
            .let {
                // REPLACE overwrites stored rows. An empty input runs no SELECT and inserts
                // nothing.
                insertAll(it)
            }
    }
}
