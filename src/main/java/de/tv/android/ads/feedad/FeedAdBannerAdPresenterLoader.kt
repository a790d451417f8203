/*
 * Decides whether an ad tag can be served as a video banner and returns a presenter once its
 * placement is ready. A tag whose adType is not "video" or whose placement ID the SDK rejects
 * gives null at once. A placement that is already active gives a presenter without a request.
 * Otherwise a temporary SDK listener is registered, an ad is requested unless one is already
 * pending, and the call suspends until loaded (presenter), complete or error (both null).
 */
package de.tv.android.ads.feedad

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.zalnenor.android.FeedAd
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.FeedAdListener
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.banner.BannerAdPresenter
import de.tv.android.ads.banner.BannerAdPresenterLoader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FeedAdBannerAdPresenterLoader(context: Context,
                                             adWidth: Int?,
                                             adHeight: Int?,
                                             private val placeholderDrawable: Drawable?
) : BannerAdPresenterLoader(context, adWidth, adHeight) {
    /**
     * Only adTag decides the result; context and adWidth are just logged and adHeight is unused
     * here.
     */
    override suspend fun load(adTag: AdTag, context: Context, adWidth: Int?, adHeight: Int?): BannerAdPresenter? {
        Log.d(TAG, "load() called with: adTag = $adTag, context = $context, adWidth = $adWidth")

        // The comparison is exact and case-sensitive, so "Video" also returns null.
        if (adTag.adType != "video") {
            return null
        }

        val placementId = adTag.placementId
        if (!FeedAd.validatePlacementId(placementId)) {
            return null
        }

        // An active placement is reused as it stands, with no new request and no listener.
        if (FeedAd.isActive(placementId)) {
            Log.d(TAG, "load: using active placement")
            return FeedAdBannerAdPresenter(placementId, placeholderDrawable)
        }

        return suspendCancellableCoroutine { cont ->
            val listener = object : FeedAdListener {
                // A placement that completes before any load callback yields null instead of a
                // presenter.
                override fun onPlacementComplete(placementId: String) {
                    cont.resume(null)
                    FeedAd.removeListener(this)
                }

                override fun onOpened(p0: String) = Unit

                override fun onError(placementId: String?, error: FeedAdError) {
                    // Errors are turned into null rather than thrown, so callers cannot tell them
                    // apart from an unsupported tag.
                    cont.resume(null)
                    FeedAd.removeListener(this)
                }

                override fun onAdLoaded(placementID: String) {
                    Log.d(TAG, "onAdLoaded() called with: placementID = $placementID")
                    // Uses the placementId read from the tag, not the callback's placementID
                    // argument.
                    cont.resume(FeedAdBannerAdPresenter(placementId, placeholderDrawable))
                    FeedAd.removeListener(this)
                }
            }
            FeedAd.addListener(listener)

            // Removes the listener if the caller stops waiting before any callback arrives.
            cont.invokeOnCancellation {
                FeedAd.removeListener(listener)
            }

            // Skips requesting when a request for this placement is already pending; the listener
            // still gets its callbacks because it is registered SDK-wide.
            if (!FeedAd.isRequesting(placementId)) {
                FeedAd.requestAd(placementId)
            }
        }
    }
}
