package de.cyreno.android.common.helper

import java8.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * CompletableFutures in Suspendable Functions umwandeln.
 * Wenn die Coroutine abgebrochen wird, wird auch das Future gecancelled.
 */
suspend fun <T> suspendFuture(future: CompletableFuture<T>): T = suspendCancellableCoroutine { cont ->
	cont.invokeOnCancellation {
		future.cancel(true)
	}
	// A failed future resumes the coroutine with its exception, so the caller sees it thrown at
	// the suspension point.
	future.whenComplete { result, exception ->
		if (exception != null) {
			cont.resumeWithException(exception)
		} else {
			cont.resume(result)
		}
	}
}

/**
 * Führt den suspendierenden Block im übergebenen Scope aus und liefert das Ergebnis als CompletableFuture.
 */
fun <T> futurizeSuspend(block: suspend () -> T, scope: CoroutineScope): CompletableFuture<T> {
	return CompletableFuture<T>().also { ret ->
		scope.launch {
			try {
				ret.complete(block())
			} catch (ex: CancellationException) {
				ret.cancel(true)
			} catch (throwable: Throwable) {
				ret.completeExceptionally(throwable)
			}
		}
	}
}
