package de.tv.android.data.arch.partitioned

/**
 * PartitionInfo helps to identify a partition, that is requested
 */
interface PartitionInfo<Item, Key> {
    /**
     * Used as the value matched against the partition column.
     */
    val partitionKey: Key
}
