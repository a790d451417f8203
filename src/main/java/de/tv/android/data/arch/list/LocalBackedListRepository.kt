/*
 * Serves a list from a local source tied to a remote fetch through backFlowWithRemote, and answers
 * single-item queries by scanning that same list with the key extractor.
 */
package de.tv.android.data.arch.list

import de.tv.android.data.arch.Limiter
import de.tv.android.data.arch.backFlowWithRemote

import kotlin.Result
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class LocalBackedListRepository<Item, Key>(
    private val localListDataSource: LocalListDataSource<Item>,
    private val remoteListDataSource: RemoteListDataSource<Item>,
    internal val keyExtractor: (Item) -> Key,
    remoteContext: CoroutineContext,
) : ListRepository<Item, Key> {

    private val limit = Limiter(1)
    /**
     * Built once at construction, so every getAll and getItem caller reads this one flow.
     */
    private val all = backFlowWithRemote(
        localListDataSource.getItems(),
        remoteContext,
        remoteListDataSource::fetch,
        localListDataSource::updateItems
    )

    override fun getAll(): Flow<Result<List<Item>>> = all

    override fun getItem(id: Key): Flow<Result<Item>> {

        return flow {
            getAll().collect { result ->
                result.exceptionOrNull()?.let { emit(Result.failure(it)) }
                // find takes the first match, so duplicate keys yield the earliest item; with no
                // match, for example key c in list [a, b], that list emits nothing.
                result.getOrNull()?.find {
                    keyExtractor(it) == id
                }?.let {
                    emit(Result.success(it))
                }
            }
        }
    }
}
