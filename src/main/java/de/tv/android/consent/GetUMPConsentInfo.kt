/*
 * Turns the callback-based UMP consent-information update into a suspending call. It resumes with
 * a UMPConsentInfo on success, or throws an exception carrying the error's text on failure.
 */
package de.tv.android.consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun getUMPConsentInfo(context: Context): ConsentInfo =
    suspendCoroutine { continuation ->
      val params = ConsentRequestParameters.Builder().build()
      val consentInfo = UserMessagingPlatform.getConsentInformation(context)
      consentInfo.requestConsentInfoUpdate(
          null,
          params,
          ConsentInformation.OnConsentInfoUpdateSuccessListener {
            // Wraps the same ConsentInformation object after the update, so the form availability
            // it reads is the refreshed value.
            continuation.resume(UMPConsentInfo(consentInfo))
          },
          ConsentInformation.OnConsentInfoUpdateFailureListener {
            continuation.resumeWithException(Exception(it.toString()))
          })
    }
