/*
 * Bridges a Flow to a CompletableFuture. A coroutine on the Default dispatcher collects the flow
 * until a value passes the check or the flow fails.
 */
package de.cyreno.android.common.helper

import java.util.concurrent.CancellationException
import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal fun <T> flowToFuture(flow: Flow<T>, isFlowDataValid: (T) -> Boolean): CompletableFuture<T> {
	val future = CompletableFuture<T>()
	val scope = CoroutineScope(Dispatchers.Default)
	// Cancelling the future also cancels the scope, which stops the collection.
	future.whenComplete { _, exception ->
		if (exception is CancellationException) {
			scope.cancel()
		}
	}
	scope.launch {
		flow
				.catch { exception ->
					future.completeExceptionally(exception)
					scope.cancel()
				}
				.collect { data ->
					if (isFlowDataValid(data)) {
						future.complete(data)
						// If the flow ends with no valid value, the future is left incomplete.
						scope.cancel()
					}
				}
	}
	return future
}
