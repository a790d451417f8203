/*
 * Fetches ad placement tags from the API per partition key, sharing one running request among
 * concurrent callers for the same key. Requests run in the injected scope, so cancelling a waiting
 * caller does not cancel the request.
 */
package de.tv.android.data.ads.data

import de.cyreno.android.api.models.AdTag
import de.cyreno.android.kapi.CyrenoApi
import de.tv.android.data.arch.partitioned.PartitionInfo
import de.tv.android.data.arch.partitioned.RemotePartitionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class AdTagApiDataSource(
    private val api: CyrenoApi,
    private val coroutineScope: CoroutineScope,
) : RemotePartitionDataSource<AdTag, String> {
    private val activeRequests: MutableMap<String, Deferred<List<AdTag>>> = mutableMapOf()

    /**
     * Keys are fetched sequentially and results concatenated in input order; an empty array yields
     * an empty list.
     */
    override suspend fun fetch(partitionInfo: Array<out PartitionInfo<AdTag, String>>): List<AdTag> {
        val result: MutableList<AdTag> = mutableListOf()

        for (info in partitionInfo) {
            result.addAll(fetchSingleTag(info.partitionKey))
        }

        return result
    }

    private suspend fun fetchSingleTag(forVideoId: String): List<AdTag> {
        // reuse a still running request for the same placement
        val request = if (activeRequests[forVideoId]?.isActive == true) {
            activeRequests[forVideoId]
        } else {
            val deferred = coroutineScope.async { api.getPlacementTags(forVideoId) }
            activeRequests[forVideoId] = deferred

            deferred
        }

        // The first waiter to finish removes the entry, so a later call starts a fresh request.
        return request!!.await().also {
            activeRequests.remove(forVideoId)
        }
    }
}
