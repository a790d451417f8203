/*
 * Plays a standalone ad as a suspending interstitial. It publishes the ad, a random id and the
 * waiting continuation as the shared live data value, then opens the interstitial activity unless
 * one is already created. The Boolean result is whatever later resumes that stored continuation.
 */
package de.cyreno.android.common.ads.feedad

import android.app.Activity
import com.zalnenor.android.StandaloneAdViewFactory
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.tv.android.ads.interstitial.InterstitialAdPresenter
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID

class StandaloneInterstitialSequencePresenter(private val adResponse: StandaloneAdViewFactory<*>) : InterstitialAdPresenter {
    override suspend fun playInterstitialAd(activity: Activity): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val liveData = StandaloneInterstitialSequenceLiveData.getInstance(Unit)
            liveData.value = StandaloneInterstitialAd(UUID.randomUUID().toString(), adResponse, continuation)

            if (!FeedAdStandaloneInterstitialActivity.isCreated()) {
                val intent = FeedAdStandaloneInterstitialActivity_.intent(activity).get()
                activity.navigate(IntentNavigationTarget(intent))
            }
            // postValue is used because the cancellation handler may run on any thread, and
            // clearing the value drops the stale ad.
            continuation.invokeOnCancellation { liveData.postValue(null) }
        }
    }
}
