/*
 * Unwraps each Result, so a failed one throws inside the flow and completes the future
 * exceptionally.
 */
package de.cyreno.android.common.helper

import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@JvmOverloads
fun <T> resultFlowToFuture(flow: Flow<Result<T>>, isFlowDataValid: (T) -> Boolean = { true }): CompletableFuture<T> =
    flowToFuture(flow.map(Result<T>::getOrThrow), isFlowDataValid)
