package de.tv.android.ads.interstitial.google

import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import de.tv.android.ads.banner.BannerAdPresenter

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleBannerAdPresenter(private val adView: AdView) : BannerAdPresenter {

    override suspend fun displayAd(adContainer: ViewGroup) =
        suspendCancellableCoroutine<Unit> { continuation ->

            val adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load ends displayAd with an exception carrying the SDK's error
                    // message.
                    if (continuation.isActive) {
                        continuation.resumeWithException(Exception(adError.message))
                    }
                }

                override fun onAdLoaded() {
                    // Detach first, because a View with a parent cannot be added to another
                    // ViewGroup.
                    adView.parent?.let {
                        (it as ViewGroup).removeView(adView)
                    }
                    adContainer.addView(adView)

                    // TODO: How to properly remove the AdView from parent in case we need to display ads multiple times?
                }
            }
            // The view is shown in the container before the load result arrives.
            adContainer.addView(adView)
            adView.adListener = adListener

            // Without this swap, a later load event would still reach the listener and touch
            // adContainer.
            continuation.invokeOnCancellation {
                // Replace the AdListener, so that no event will be called.
                // Otherwise the AdListener is still called, even after the Presenter is destroyed.
                adView.adListener = NoOpAdListener()
            }
        }

    override fun destroy() {
        // Replace the AdListener, so that no event will be called.
        // Otherwise the AdListener is still called, even after the Presenter is destroyed.
        adView.adListener = NoOpAdListener()
    }
}
