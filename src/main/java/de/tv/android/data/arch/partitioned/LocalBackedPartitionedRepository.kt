/*
 * Combines a local and a remote partition source into one stream. getItems hands
 * backFlowWithRemote three things: the local items flow for the requested partitions, a remote
 * fetch of those partitions, and a callback that writes the fetched items back to the local
 * source.
 */
package de.tv.android.data.arch.partitioned

import de.tv.android.data.arch.backFlowWithRemote
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Unmodified implementation of the [PartitionedRepository] using the [LocalPartitionDataSource]
 * for local data and the [RemotePartitionDataSource] for remote data
 */
abstract class LocalBackedPartitionedRepository<Item, Key, Info : PartitionInfo<Item, Key>>(
    private val localDataSource: LocalPartitionDataSource<Item, Key>,
    private val remoteDataSource: RemotePartitionDataSource<Item, Key>,
    private val remoteContext: CoroutineContext
) :
    PartitionedRepository<Item, Key, Info> {

    override fun getItems(vararg partitionInfo: Info): Flow<Result<List<Item>>> {
        // The same partitionInfo array goes to the local read, the remote fetch and the local
        // update, so updateItems still receives a requested partition for which the remote
        // returned no items.
        return backFlowWithRemote(
            inputFlow = localDataSource.getItems(*partitionInfo),
            remoteContext = remoteContext,
            fetchFromRemote = { remoteDataSource.fetch(partitionInfo) },
            onFetchedFromRemote = { items ->
                localDataSource.updateItems(items, partitionInfo)
            }
        )
    }

}
