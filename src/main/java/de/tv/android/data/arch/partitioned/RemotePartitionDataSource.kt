package de.tv.android.data.arch.partitioned

/**
 * RemotePartitionDataSource can load data from a remote service (eg. http requests)
 */
interface RemotePartitionDataSource<Item, Key> {

    /**
     * Loads the items of all given partitions in one call.
     */
    suspend fun fetch(partitionInfo: Array<out PartitionInfo<Item, Key>>): List<Item>

}
