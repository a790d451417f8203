/*
 * Keeps ad tags in memory as one state flow per partition key, each starting as NoData and
 * replaced whole by every update. Reading combines the flows of the requested partitions, so
 * nothing is emitted until each of them has received data at least once.
 */
package de.tv.android.data.ads.data

import de.cyreno.android.api.models.AdTag
import de.tv.android.data.arch.partitioned.LocalPartitionDataSource
import de.tv.android.data.arch.partitioned.PartitionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

internal class AdTagMemoryDataSource(

) : LocalPartitionDataSource<AdTag, String> {

    /**
     * Entries are created on first read or write and are never removed.
     */
    private val cache: MutableMap<String, MutableStateFlow<MemoryData>> = mutableMapOf()

    override fun getItems(vararg partitionInfo: PartitionInfo<AdTag, String>): Flow<List<AdTag>> {
        val fetchCacheTagFlows = partitionInfo
            .map { info ->
                assureTagFlow(info)
                    // we're only concerned with data
                    .mapNotNull {
                        // Dropping NoData holds back the combined flow until this partition is
                        // filled.
                        return@mapNotNull when (it) {
                            is RemoteData -> it.adTags
                            else -> null
                        }
                    }
            }
            .toTypedArray()

        // Output follows the requested order, e.g. A=[a1] and B=[b1,b2] give [a1,b1,b2].
        return combine(*fetchCacheTagFlows) { arr ->
            arr
                .asList()
                .flatten()
        }
    }

    override suspend fun updateItems(items: List<AdTag>, partitionInfo: Array<out PartitionInfo<AdTag, String>>) {
        // Grouping by placementId means partitions outside partitionInfo are written too.
        val partitions = items
            .groupBy { AdTagPartition(it) }
            .toMutableMap<PartitionInfo<AdTag, String>, List<AdTag>>()

        // Include the ones without ad tags, so that we overwrite the cache
        partitionInfo.forEach { info ->
            partitions.computeIfAbsent(info) { emptyList() }
        }

        // A requested partition without tags gets an empty RemoteData, releasing readers that wait
        // on it.
        partitions.forEach { (partition, it) ->
            assureTagFlow(partition).emit(RemoteData(it))
        }
    }

    private fun assureTagFlow(partition: PartitionInfo<AdTag, String>): MutableStateFlow<MemoryData> {
        return cache.getOrPut(partition.partitionKey) { MutableStateFlow(NoData()) }
    }

}
