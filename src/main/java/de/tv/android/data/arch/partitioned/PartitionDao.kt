package de.tv.android.data.arch.partitioned

import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import de.tv.android.data.database.UpdatedAtAwareDao
import de.tv.android.data.database.joinINValues
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

/**
 * PartitionDao allows querying and mutating partitioned items in a database.
 * @param tableName The name of the underlying table
 * @param partitionField The name of the partition column (eg. playlistId)
 * @param itemKeyField The name of the items key (eg. videoId)
 * @param idExtractor A mapper that extracts the itemKeyField from a DB model
 * @param updatedAtExtractor A mapper that extracts the updatedAt information from a DB model
 */
abstract class PartitionDao<DBClass : Any, PartitionKey : Any, ItemKey : Any>(
    private val tableName: String,
    private val partitionField: String,
    private val itemKeyField: String,
    idExtractor: (DBClass) -> ItemKey,
    updatedAtExtractor: (DBClass) -> DateTime
) : UpdatedAtAwareDao<DBClass, ItemKey>(tableName, itemKeyField, idExtractor, updatedAtExtractor) {

    @RawQuery
    abstract fun observeQuery(query: SupportSQLiteQuery): Flow<List<DBClass>>

    /**
     * observePartitions returns all items in a set of partitions
     * @param partitionKeys A set of partitionKeys (eg. playlistIds)
     */
    fun observePartitions(vararg partitionKeys: PartitionKey): Flow<List<DBClass>> {
        // Keys are joined into the SQL text rather than bound as arguments, since the number of IN
        // values varies per call.
        return observeQuery(
            SimpleSQLiteQuery(
                "SELECT * FROM $tableName WHERE $partitionField IN(${partitionKeys.asIterable().joinINValues()})"
            )
        )
    }

    @RawQuery
    abstract suspend fun execQuery(query: SupportSQLiteQuery): Any

    /**
     * savePartition saves the values passed to the database.
     * All database records are inserted if their content was updated since the last insert.
     * Records of the affected partitions that are not among the passed values are deleted.
     * @param partitionKeys The partitions that were fetched; one with no passed values is emptied
     */
    @Transaction
    open suspend fun savePartition(items: Collection<DBClass>, partitionKeys: Collection<PartitionKey>) {
        // Upsert runs first and inside the same transaction as the deletes, so observers never see
        // a partition with its rows removed but not yet replaced.
        insertIfUpdated(items)

        // Each partition is pruned separately: rows whose item key is absent from the new data are
        // deleted. Example: stored videos 1,2,3 and saved 2,4 leaves 2,4; saved none leaves none.
        (partitionKeys.associateWith { emptyList<DBClass>() } + items.groupBy(this::getPartitionKey)).forEach { (partition, items) ->
            val itemKeys = items.map(this::getItemKey).joinINValues()
            // The partition value is bound as an argument, while item keys are inlined because
            // their count varies.
            val deleteQuery = SimpleSQLiteQuery(
                "DELETE FROM $tableName WHERE $partitionField = ? AND $itemKeyField NOT IN ($itemKeys)",
                arrayOf<Any>(partition)
            )
            execQuery(deleteQuery)
        }
    }

    abstract fun getItemKey(item: DBClass): ItemKey

    abstract fun getPartitionKey(item: DBClass): PartitionKey

}
