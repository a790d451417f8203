package de.tv.android.data.arch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Backs [inputFlow] items with a remote item fetched via [fetchFromRemote].
 * The remote fetch runs concurrently with [inputFlow].
 * Failures of [inputFlow] and of the remote fetch are emitted as failed results.
 * Backing request performed in [remoteContext].
 * [onFetchedFromRemote] is called when fetching from remote has been successful.
 */
@ExperimentalCoroutinesApi
fun <T, R : T> backFlowWithRemote(
    inputFlow: Flow<T>,
    remoteContext: CoroutineContext,
    fetchFromRemote: suspend () -> R,
    onFetchedFromRemote: suspend (R) -> Unit
): Flow<Result<T>> =
    merge(
        inputFlow.map { Result.success(it) }
            .catch { emit(Result.failure<T>(it)) },
        channelFlow {
            // Catches fetch failures and failures thrown by onFetchedFromRemote is not covered
            // here; only the fetch result is wrapped, so a failing fetch becomes a failed item
            // instead of cancelling the merged flow.
            runCatching {
                // Only the fetch switches to remoteContext; onFetchedFromRemote runs back in the
                // collector's context.
                withContext(remoteContext) {
                    fetchFromRemote()
                }
            }.onFailure {
                // on failed remote request,
                // forward original exception
                send(Result.failure(it))
            }.onSuccess {
                // Nothing is sent on success; the fetched item reaches the output only if
                // onFetchedFromRemote causes inputFlow to emit it.
                onFetchedFromRemote(it)
            }
        }
    )
