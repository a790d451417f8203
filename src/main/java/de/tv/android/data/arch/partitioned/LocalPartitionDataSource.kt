package de.tv.android.data.arch.partitioned

import kotlinx.coroutines.flow.Flow

/**
 * LocalPartitionDataSource saves/restores data in a local data set. For example via Room
 */
interface LocalPartitionDataSource<Item, Key> {

    /**
     * Returns rows of all given partitions as one combined list that updates on every change.
     */
    fun getItems(vararg partitionInfo: PartitionInfo<Item, Key>): Flow<List<Item>>
    /**
     * Replaces the stored rows of the partitions contained in items.
     */
    suspend fun updateItems(
        items: List<Item>,
        partitionInfo: Array<out PartitionInfo<Item, Key>>
    )

}
