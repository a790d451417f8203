/*
 * Loads an interstitial for tags whose sdk is "feedad" and wraps the SDK presenter for display.
 * The SDK is initialised before the request. The call suspends until the SDK delivers a presenter
 * or an error (null). Cancelling the caller cancels the pending request.
 */
package de.tv.android.ads.feedad

import android.content.Context
import android.util.Log
import com.zalnenor.android.FeedAd
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.InterstitialAdPresenter
import com.zalnenor.android.InterstitialAdRequestListener
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FeedAdInterstitialAdPresenterLoader(private val context: Context) : InterstitialAdPresenterLoader {
    override suspend fun load(adTag: AdTag): FeedAdInterstitialAdPresenter? {
        // Exact match; any other sdk value returns null without initialising the SDK.
        if (adTag.sdk != "feedad") {
            return null
        }

        // Initialisation has to happen before requestInterstitialAd is called.
        assureFeedAdInit(context)
        return suspendCancellableCoroutine { continuation ->
            val ad = FeedAd.requestInterstitialAd(context, adTag.tag, object : InterstitialAdRequestListener {
                override fun onAdLoaded(presenter: InterstitialAdPresenter) {
                    Log.d("FAInterstitialLoader", "onAdLoaded() called with: presenter = $presenter")
                    continuation.resume(FeedAdInterstitialAdPresenter(presenter))
                }

                override fun onError(p0: FeedAdError?) {
                    Log.d("FAInterstitialLoader", "onError() called with: p0 = $p0")
                    // Load failures give null, not an exception.
                    continuation.resume(null)
                }
            })

            continuation.invokeOnCancellation {
                // Uses the handle returned by the request to abort it when the waiting coroutine
                // is cancelled.
                ad.cancel()
            }
        }
    }
}
