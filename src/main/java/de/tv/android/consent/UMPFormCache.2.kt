package de.tv.android.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the form is dismissed; a null form error means success and yields true, any error
 * becomes an exception.
 */
private suspend fun ConsentForm.show(activity: Activity): Boolean =
    suspendCoroutine { continuation ->
        this.show(activity) {
            if (it == null) continuation.resume(true)
            else {
                continuation.resumeWithException(Exception(it.toString()))
            }
        }
    }

/**
 * Suspends until the platform reports either a loaded form or a load error, which is rethrown with
 * its message.
 */
private suspend fun loadConsentForm(context: Context): ConsentForm = suspendCoroutine { continuation ->
    UserMessagingPlatform.loadConsentForm(
        context,
        { consentForm ->
            continuation.resume(consentForm)
        },
        {
            continuation.resumeWithException(Exception(it.message))
        }
    )
}
