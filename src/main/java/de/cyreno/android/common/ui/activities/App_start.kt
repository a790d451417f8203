/*
 * Suspends the caller until the application's initialization future completes, then resumes
 * normally or throws its failure.
 */
package de.cyreno.android.common.ui.activities

import de.cyreno.android.common.app.BaseApplication
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * suspendCoroutine is not cancellable, so cancelling the caller does not end the wait early.
 */
internal suspend fun initializeApp(application: BaseApplication): Unit = suspendCoroutine { continuation ->
	application.initializationFuture.whenComplete { _, throwable ->
		if (throwable == null) continuation.resume(Unit)
		else continuation.resumeWithException(throwable)
	}
}
