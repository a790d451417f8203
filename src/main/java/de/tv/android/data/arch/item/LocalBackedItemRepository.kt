/*
 * Exposes one keyed item as a flow of results by handing backFlowWithRemote the local item flow, a
 * remote fetch for that key run in the given context, and a step that saves each fetched item
 * locally; the combined flow is then narrowed to non-null items.
 */
package de.tv.android.data.arch.item

import de.tv.android.data.arch.backFlowWithRemote

import kotlin.Result
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

open class LocalBackedItemRepository<Item, Key>(
      private val localDataSource :LocalItemDataSource<Item, Key>,
      private val remoteDataSource : RemoteItemDataSource<Item,Key>,
      private val remoteContext: CoroutineContext
) : ItemRepository<Item,Key> {

    override fun getItem(key: Key): Flow<Result<Item>> {
        // The non-null assertion in the final map cannot throw, since the filter before it lets
        // through only failures and non-null values.
        return backFlowWithRemote(
            inputFlow = localDataSource.getItem(key),
            remoteContext = remoteContext,
            fetchFromRemote = { remoteDataSource.fetchItem(key) },
            onFetchedFromRemote = { localDataSource.saveItem(it) },
        // skip successful results without a value, failures always pass
        ).filter { it.isFailure || it.getOrNull() != null }
            .map { result -> result.map { it!! } }
    }
}
