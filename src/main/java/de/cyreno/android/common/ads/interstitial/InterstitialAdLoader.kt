package de.cyreno.android.common.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.ads.tagNetworkValidation
import de.cyreno.android.common.ads.tagProbabilityValidation
import de.cyreno.android.common.app.dataRepositories
import de.tv.android.ads.CFTagMediator
import de.tv.android.ads.interstitial.InterstitialAdPresenter
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoader
import de.tv.android.data.ads.data.AdTagPartition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Loads and plays interstitial ads using mediation, according to the ad tags from the data repositories.
 * Interstitial advertisements can be requested independently of being played back. So one can for example load
 * a new ad in advance while another one is currently shown.
 *
 * @param context Referenced [Context]. Only its application context is kept.
 * @param placementId The placement ID to fetch the interstitial ad tag with from the data repositories.
 */
internal class InterstitialAdLoader(
    context: Context,
    private val placementId: String,
    private val interstitialAdPresenterLoaderFactory: (Context, AdTag) -> InterstitialAdPresenterLoader?,
    private val doRequestAfterPlay: Boolean,
    private val doResetAfterPlay: Boolean
) {
    companion object {
        private const val TAG = "interstitial"
    }

    internal val context = context.applicationContext

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private var mediator: CFTagMediator<out InterstitialAdPresenter, out InterstitialAdPresenterLoader>? = null
    private var currentAd: InterstitialAdPresenter? = null
    private var currentAdRequest: Job? = null

    private var mediatorDidReachEnd = false
    private var previousAdWasSuccessful = false

    /**
     * The mediator is created lazily and cached only on success. A failed or empty ad tag result
     * returns null, and the next call will try again.
     */
    private suspend fun getMediator(): CFTagMediator<out InterstitialAdPresenter, out InterstitialAdPresenterLoader>? = mediator ?: run {
        val adTagPartition = AdTagPartition(placementId)

        // a failed result leaves the mediator unset
        (context.dataRepositories.adTags.getItems(adTagPartition).first().getOrNull()
            ?.let { CFTagMediator(it, { tag -> interstitialAdPresenterLoaderFactory(context, tag)}, listOf(::tagProbabilityValidation, {tag -> tagNetworkValidation(context, tag)}))})
            ?.also { mediator = it }
    }

    fun requestAd() {
        // At most one request runs at a time. Its result lands in currentAd, which a later playAd
        // reads.
        if (currentAdRequest != null) {
            // the current request is not completed yet, no new request will be started
            return
        }

        Log.d(TAG, "requestAd: requesting new ad")

        currentAdRequest = coroutineScope.launch {
            // get next ad from mediator
            currentAd = getMediator()?.next(previousAdWasSuccessful)
            // A null ad means the mediation has no fill left. playAd uses this to decide whether
            // to restart.
            if (currentAd == null) mediatorDidReachEnd = true

            Log.d(TAG, "requestAd: received new ad: ${currentAd?.javaClass?.simpleName}")

            // finish the current request
            currentAdRequest = null
        }
    }

    /**
     * Plays an interstitial advertisement.
     *
     * @param activity The [Activity] to be used to present the advertisement.
     * @param waitForAd If set to false it will not wait for an ad on no-fill. If set to true it will restart the
     * mediation on no-fill and wait for the pending ad request to finish.
     * @return Whether an ad was shown or not.
     */
    suspend fun playAd(activity: Activity, waitForAd: Boolean = false): Boolean {
        val mediator = getMediator() ?: return false

        // The mediation restarts on no-fill either when the caller will wait, or when it already
        // ran out and resets after play are enabled.
        if (currentAd == null && (waitForAd || mediatorDidReachEnd && doResetAfterPlay)) {
            // restart the mediation to get another ad on no-fill
            Log.d(TAG, "playAd: no-fill restarting mediation")

            mediatorDidReachEnd = false
            previousAdWasSuccessful = false

            // restart the mediator
            mediator.restart()

            // start request for next ad
            requestAd()
        }
        // Only a waiting caller blocks here. Otherwise a missing ad simply returns false, while
        // the restarted request may fill it for a later call.
        if (currentAd == null && waitForAd) {
            // wait for the pending request to finish
            currentAdRequest?.join()
        }

        val ad = currentAd ?: return false
        return ad.playInterstitialAd(activity)
            .also {
                previousAdWasSuccessful = it
                // Each ad plays at most once and is dropped whether or not playback succeeded.
                currentAd = null
                if (doResetAfterPlay) {
                    Log.d(TAG, "playAd: restarting mediation after ad playback")
                    // Resetting after play starts the mediator over from its first tag for the
                    // next request.
                    mediator.restart()
                }
                if(doRequestAfterPlay) {
                    requestAd()
                }
            }
    }
}
