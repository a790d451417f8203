/*
 * Ad tag repository that passes a local and a remote partitioned source, plus the coroutine
 * context for remote work, to the shared local-backed base, with AdTagPartition as its partition
 * type.
 */
package de.tv.android.data.ads.data

import de.cyreno.android.api.models.AdTag
import de.tv.android.data.arch.partitioned.LocalBackedPartitionedRepository
import de.tv.android.data.arch.partitioned.LocalPartitionDataSource
import de.tv.android.data.arch.partitioned.RemotePartitionDataSource
import kotlin.coroutines.CoroutineContext

class AdTagRepository(
    localDataSource: LocalPartitionDataSource<AdTag, String>,
    remoteDataSource: RemotePartitionDataSource<AdTag, String>,
    remoteContext: CoroutineContext,
) : LocalBackedPartitionedRepository<AdTag, String, AdTagPartition>(
    localDataSource,
    remoteDataSource,
    remoteContext
)
