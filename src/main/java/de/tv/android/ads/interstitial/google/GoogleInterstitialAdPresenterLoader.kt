/*
 * Loads a Google interstitial for an ad tag and hands back a presenter wrapping it. The caller is
 * suspended until the SDK's load callback fires, and playback is then done through the returned
 * presenter.
 */
package de.tv.android.ads.interstitial.google

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.interstitial.InterstitialAdPresenter
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoader

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleInterstitialAdPresenterLoader(private val context: Context) : InterstitialAdPresenterLoader {

    override suspend fun load(adTag: AdTag): InterstitialAdPresenter? {
        // Tags for any other sdk get null before any request is made.
        if (adTag.sdk != "google-dfp") {
            return null
        }

        // One default request with no extra targeting is built for each load call.
        val adRequest = AdRequest.Builder().build()

        // Resumes with a ready presenter on success and with null on a load failure, so a failed
        // load reaches callers as null rather than as an exception.
        return suspendCancellableCoroutine { continuation ->
            InterstitialAd.load(context, adTag.tag, adRequest,
                object : InterstitialAdLoadCallback() {
                    // Called when an ad is successfully received.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        continuation.resume(GoogleInterstitialAdPresenter(interstitialAd))
                    }

                    // Called when an ad request failed.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        continuation.resume(null)
                    }
                })
        }
    }
}
