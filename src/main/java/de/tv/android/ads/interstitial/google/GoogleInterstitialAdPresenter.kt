/*
 * Wraps an already loaded Google interstitial and turns its show-and-callback flow into one
 * suspending call. The content callback is set first and show is called after it, so no event is
 * missed. The coroutine resumes once the ad closes or fails to show.
 */
package de.tv.android.ads.interstitial.google

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

import de.tv.android.ads.interstitial.InterstitialAdPresenter

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleInterstitialAdPresenter(
    private val interstitialAd: InterstitialAd
) : InterstitialAdPresenter {

    override suspend fun playInterstitialAd(activity: Activity): Boolean {
        // Resumes with false when the ad cannot be shown and with true after the user dismisses
        // it.
        return suspendCancellableCoroutine { continuation ->
            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    continuation.resume(false)
                }

                override fun onAdDismissedFullScreenContent() {
                    continuation.resume(true)
                }
            }

            interstitialAd.show(activity)
        }
    }
}
