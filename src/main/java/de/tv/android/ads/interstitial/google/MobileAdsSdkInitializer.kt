/*
 * Initializes the Google Mobile Ads SDK with the application context and suspends the caller until
 * the SDK's completion callback runs. The call is skipped once an earlier initialization has
 * finished.
 */
package de.tv.android.ads.interstitial.google

import android.content.Context

import com.google.android.gms.ads.MobileAds

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal object MobileAdsSdkInitializer {
    /**
     * Set only inside the completion callback.
     */
    private var initialized: Boolean = false

    suspend fun initialize(context: Context) {
        if (!initialized) {
            suspendCancellableCoroutine<Unit> { continuation ->
                MobileAds.initialize(context.applicationContext) {
                    initialized = true
                    continuation.resume(Unit)
                }
            }
        }
    }
}
