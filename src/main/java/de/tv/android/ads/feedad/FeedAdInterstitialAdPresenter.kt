/*
 * Turns showing an SDK interstitial into a suspend call that returns whether playback counts as
 * done. Completing or skipping the ad gives true, and cancelling or an error gives false. Only the
 * first of these outcomes resumes the caller, and opening the ad does not resume it at all.
 */
package de.tv.android.ads.feedad

import android.app.Activity
import android.util.Log
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.InterstitialAdPlaybackListener
import com.zalnenor.android.InterstitialAdPresenter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FeedAdInterstitialAdPresenter(private val presenter: InterstitialAdPresenter) : de.tv.android.ads.interstitial.InterstitialAdPresenter {
    override suspend fun playInterstitialAd(activity: Activity): Boolean = suspendCancellableCoroutine { continuation ->
        presenter.show(activity, object : InterstitialAdPlaybackListener {
            // Guards against a second outcome callback resuming the same continuation; for
            // example, an error after a skip is ignored and true stands.
            private var isContinued = false
            private fun doContinue(success: Boolean) {
                if (!isContinued) {
                    continuation.resume(success)
                    isContinued = true
                }
            }

            // Opening is only logged; the caller keeps waiting until an outcome arrives.
            override fun onOpened() {
                Log.d("FAInterstitialPresenter", "onOpened() called")
            }

            override fun onCanceled() {
                Log.d("FAInterstitialPresenter", "onCanceled() called")
                doContinue(false)
            }

            override fun onError(p0: FeedAdError?) {
                Log.d("FAInterstitialPresenter", "onError() called with: p0 = $p0")
                doContinue(false)
            }

            override fun onPlacementComplete() {
                Log.d("FAInterstitialPresenter", "onPlacementComplete() called")
                doContinue(true)
            }

            override fun onSkipped() {
                Log.d("FAInterstitialPresenter", "onSkipped() called")
                // A skipped ad counts as success, the same as a completed one.
                doContinue(true)
            }
        })
    }
}
