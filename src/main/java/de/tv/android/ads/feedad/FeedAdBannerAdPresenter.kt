/*
 * Places a full-size video ad view in the given container and suspends until the SDK reports the
 * placement as finished or failed. displayAd registers one SDK-wide listener and keeps it in a
 * field so destroy can remove it later. Completion returns normally and an error throws with the
 * SDK's message. Both outcomes, and cancelling the caller, unregister the listener.
 */
package de.tv.android.ads.feedad

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import com.zalnenor.android.FeedAd
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.FeedAdListener
import com.zalnenor.android.FeedAdView
import de.tv.android.ads.banner.BannerAdPresenter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Internal, so the banner loader in this package logs under the same tag.
 */
internal const val TAG = "FeedAdBannerAdPresenter"

internal class FeedAdBannerAdPresenter(private val placementId: String, private val placeholderDrawable: Drawable?) : BannerAdPresenter {
    /**
     * Holds the listener from the latest displayAd call; destroy removes it and clears it.
     */
    private var listener: FeedAdListener? = null

    override suspend fun displayAd(adContainer: ViewGroup) {
        Log.d(TAG, "displayAd() called with: adContainer = $adContainer")
        return suspendCancellableCoroutine { cont ->
            Log.d(TAG, "displayAd: adding ad view")

            // The view fills its container, shows the placeholder drawable as its shutter and
            // hides the SDK's own loading indicator.
            val feedAdView = FeedAdView(adContainer.context, placementId).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setShutterDrawable(placeholderDrawable)
                setShowLoadingIndicator(false)
            }
            adContainer.addView(feedAdView)
            // The listener is added to FeedAd as a whole, not to the view, so it stays registered
            // until destroy removes it.
            val listener = object : FeedAdListener {
                override fun onOpened(p0: String) = Unit

                override fun onPlacementComplete(placementId: String) {
                    Log.d(TAG, "onPlacementComplete() called with: placementId = $placementId")
                    // Resumes first, then destroy unregisters this listener so later SDK callbacks
                    // no longer reach it.
                    cont.resume(Unit)
                    destroy()
                }

                override fun onError(placementId: String?, error: FeedAdError) {
                    Log.d(TAG, "onError() called with: placementId = $placementId, error = $error")
                    // Any SDK failure reaches the caller of displayAd as a plain Exception holding
                    // the SDK's error message.
                    cont.resumeWithException(Exception(error.errorMessage))
                    destroy()
                }

                override fun onAdLoaded(p0: String) = Unit
            }
            FeedAd.addListener(listener)
            // Written after registration so destroy can find it; a later displayAd call replaces
            // the stored reference.
            this@FeedAdBannerAdPresenter.listener = listener

            // Cancelling only unregisters the listener; the ad view stays attached to the
            // container.
            cont.invokeOnCancellation {
                Log.d(TAG, "displayAd: ad display cancelled")
                destroy()
            }
        }
    }

    /**
     * Does nothing when no listener is held, so repeated calls are harmless.
     */
    override fun destroy() {
        listener?.let { FeedAd.removeListener(it) }
        listener = null
    }
}
