package de.tv.android.data.arch.partitioned

import kotlinx.coroutines.flow.Flow

/**
 * PartitionedRepository is a data source that is backed by one or multiple partitions.
 * A partition is defined by a partitionKey and has an updatedAt field. Usually this stands
 * for a tabular data set.
 * Different partitions may have different updatedAt timestamps, but when the partition is
 * fetched all items receive the same updatedAt timestamp.
 * At any moment the repository may provide partial data. It is possible to request related
 * data sets in order to display as much information as possible.
 */
interface PartitionedRepository<Item, PartitionKey, Info : PartitionInfo<Item, PartitionKey>> {

    /**
     * Each Result wraps either the current item list of all requested partitions or a failure; the
     * flow may emit partial data before the remote load completes.
     */
    fun getItems(vararg partitionInfo: Info): Flow<Result<List<Item>>>

}
