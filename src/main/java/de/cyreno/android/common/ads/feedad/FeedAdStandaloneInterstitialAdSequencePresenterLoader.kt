/*
 * Loads FeedAd standalone ads for interstitial sequences and turns the SDK's callback-based
 * request into a suspending call. A tag whose sdk is not "feedad" gives null without making a
 * request. Otherwise the SDK is initialised and the coroutine waits for a loaded view factory,
 * which it wraps as a presenter. If the request fails, it gives null.
 */
package de.cyreno.android.common.ads.feedad

import android.content.Context
import android.util.Log
import android.view.View
import com.zalnenor.android.FeedAd
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.StandaloneAdRequestListener
import com.zalnenor.android.StandaloneAdViewFactory
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.ads.interstitial.InterstitialSequenceAdPresenterLoader
import de.tv.android.ads.feedad.assureFeedAdInit
import de.tv.android.ads.interstitial.InterstitialAdPresenter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FeedAdStandaloneInterstitialAdSequencePresenterLoader(private val context: Context) : InterstitialSequenceAdPresenterLoader {

    private val adData = StandaloneInterstitialSequenceLiveData.getInstance(Unit)

    override val supportsMultipleAds: Boolean = true

    override fun destroy() {
        // Posting null makes an observing FeedAdStandaloneInterstitialActivity finish. postValue
        // can be called from any thread.
        adData.postValue(null)
    }

    override suspend fun load(adTag: AdTag): InterstitialAdPresenter? = if (adTag.sdk != "feedad") {
        null
    } else {
        assureFeedAdInit(context)

        suspendCancellableCoroutine<InterstitialAdPresenter?> { continuation ->
            val ad = FeedAd.requestStandaloneAd(context, adTag.tag, object : StandaloneAdRequestListener {
                override fun <T : View?> onAdLoaded(adResponse: StandaloneAdViewFactory<T>) {
                    Log.d("FASAInterstSeqLoader", "onAdLoaded() called with: adResponse = $adResponse")

                    continuation.resume(StandaloneInterstitialSequencePresenter(adResponse))
                }

                override fun onError(p0: FeedAdError?) {
                    Log.d("FASAInterstSeqLoader", "onError() called with: p0 = $p0")

                    continuation.resume(null)
                }
            })

            // Cancelling the waiting coroutine also cancels the pending SDK request. A callback
            // that arrives after cancellation has its resume ignored.
            continuation.invokeOnCancellation {
                ad.cancel()
            }
        }
    }
}
