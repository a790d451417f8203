package de.tv.android.data.arch.partitioned

import de.tv.android.data.database.DBModelAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * DBPartitionDataSource implements the [LocalPartitionDataSource] using Room with a [PartitionDao]
 */
open class DBPartitionDataSource<Item, DBClass : Any, PartitionKey : Any, ItemKey : Any>(
    private val dao: PartitionDao<DBClass, PartitionKey, ItemKey>,
    internal val modelAdapter: DBModelAdapter<Item, DBClass>
) : LocalPartitionDataSource<Item, PartitionKey> {

    override fun getItems(vararg partitionInfo: PartitionInfo<Item, PartitionKey>): Flow<List<Item>> {
        // The vararg arrives as an array of PartitionInfo, so the keys are collected into an
        // Array<Any?> and cast, because a generic PartitionKey array cannot be created directly.
        @Suppress("UNCHECKED_CAST")
        val keys = partitionInfo.map { it.partitionKey }.toTypedArray<Any?>() as Array<out PartitionKey>
        return dao.observePartitions(*keys).map { it.map { modelAdapter.toModel(it) } }
    }

    override suspend fun updateItems(
        items: List<Item>,
        partitionInfo: Array<out PartitionInfo<Item, PartitionKey>>
    ) {
        // Deletion covers the requested partitions as well as those found in the items, so a
        // requested partition that came back empty is emptied too.
        dao.savePartition(items.map { modelAdapter.fromModel(it) }, partitionInfo.map { it.partitionKey })
    }

}
