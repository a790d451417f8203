package de.tv.android.ads.interstitial.google

import android.content.Context
import android.content.res.Resources

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.banner.BannerAdPresenter
import de.tv.android.ads.banner.BannerAdPresenterLoader

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleBannerAdPresenterLoader(
    context: Context,
    adWidth: Int?,
    adHeight: Int?
) : BannerAdPresenterLoader(context, adWidth, adHeight) {

    override suspend fun load(
        adTag: AdTag,
        context: Context,
        adWidth: Int?,
        adHeight: Int?
    ): BannerAdPresenter? {
        // Returns null only when the sdk is not "google-dfp" and the type is not "banner" at once.
        if (adTag.sdk != "google-dfp" && adTag.adType != "banner") {
            return null
        }

        MobileAdsSdkInitializer.initialize(context)

        return suspendCancellableCoroutine { continuation ->
            val adView = AdView(context)
            try {
                // A non-positive width or height in the tag switches to an inline adaptive size.
                adView.adSize = if (adTag.width <= 0 || adTag.height <= 0) {
                    val displayMetrics = Resources.getSystem().displayMetrics

                    // Falls back from tag width to adWidth to screen width in dp, e.g. 1080 px /
                    // 2.75 density = 392.
                    val width = adTag.width.takeIf { it > 0 } ?: adWidth ?: (displayMetrics.widthPixels / displayMetrics.density).toInt()
                    // Without tag or caller height, a 16:9 height is derived, e.g. width 392 gives
                    // 220.
                    val height = adTag.height.takeIf { it > 0 } ?: adHeight ?: (width * 9 / 16)
                    AdSize.getInlineAdaptiveBannerAdSize(width, height)
                } else {
                    // Both tag dimensions are positive here, so a fixed size is used.
                    AdSize(adTag.width, adTag.height)
                }
            } catch (e: Throwable) {
                // Calling adView.setAdSize(AdSize) might throw an exception, which is not caught by
                // the AdListener, therefore we need to catch it here.
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            // TODO: See if there might be an exception when the adUnitId is incorrect or the sdk is misconfigured.
            adView.adUnitId = adTag.tag

            // Set the AdListener.
            adView.adListener = object : AdListener() {
                // Called when an ad is successfully received.
                override fun onAdLoaded() {
                    // Ownership of adView passes to the presenter, which later moves it into a
                    // container.
                    continuation.resume(GoogleBannerAdPresenter(adView))

                    // Replace the AdListener, so that no event will be called (eg. onAdFailedToLoad(...)).
                    // Otherwise the AdListener is still called, which would result in
                    // `continuation.resume(...)` being called again, which will then cause
                    // attempts to resolve the `continuation` to be ignored.
                    adView.adListener = NoOpAdListener()
                }

                // Called when an ad request failed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load yields null instead of an exception.
                    continuation.resume(null)

                    // Replace the AdListener, so that no event will be called (eg. onAdLoaded()).
                    // See the onAdLoaded() callback above for details.
                    adView.adListener = NoOpAdListener()
                }
            }

            continuation.invokeOnCancellation {
                // Replace the AdListener, so that no event will be called.
                // Otherwise the AdListener is still called, even after the Presenter is destroyed.
                adView.adListener = NoOpAdListener()
            }

            // Start loading the ad.
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
