/*
 * Plays up to a requested number of interstitial ads for one placement. It reads the placement's
 * ad tags and hands them to a CFTagMediator, which builds its loaders through one shared
 * SequenceLoaderFactory. It then keeps asking the mediator for presenters until the count is
 * reached or none comes back. The factory holds a single current loader across the whole run, so
 * it is destroyed once the sequence ends.
 */
package de.cyreno.android.common.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.ads.feedad.FeedAdStandaloneInterstitialAdSequencePresenterLoader
import de.cyreno.android.common.ads.tagNetworkValidation
import de.cyreno.android.common.ads.tagProbabilityValidation
import de.cyreno.android.common.app.dataRepositories
import de.tv.android.ads.CFTagMediator
import de.tv.android.ads.interstitial.InterstitialAdPresenter
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoaderFactory
import de.tv.android.data.ads.data.AdTagPartition
import kotlinx.coroutines.flow.first

class InterstitialSequence(
    private val context: Context,
    private val placementId: String
) {

    // FeedAd tags get their own sequence loader, all others are wrapped single-ad loaders
    private val sequenceLoaderFactory = SequenceLoaderFactory(context) { context, adTag ->
        if (adTag.sdk == "feedad") {
            // The KClass returned next to the constructor lets SequenceLoaderFactory compare it
            // with the current loader's class when deciding on reuse.
            FeedAdStandaloneInterstitialAdSequencePresenterLoader::class to {
                FeedAdStandaloneInterstitialAdSequencePresenterLoader(context)
            }
        } else {
            // If the library factory gives no loader for this tag, the lambda yields null and
            // createInterstitialLoader returns null for it.
            InterstitialAdPresenterLoaderFactory().createInterstitialAdPresenterLoader(context, adTag)?.let { delegate ->
                SequenceLoaderWrapper::class to { SequenceLoaderWrapper(delegate) }
            }
        }
    }

    /**
     * Returns how many ads played successfully, from 0 to count. It is also 0 when the placement
     * has no tags or the repository's first emission holds a failure.
     */
    suspend fun playAds(activity: Activity, count: Int, onAdPlayback: (Int) -> Unit): Int {
        val adTags = context.dataRepositories.adTags.getItems(AdTagPartition(placementId))
            .first()
            .getOrNull()

        if (adTags.isNullOrEmpty()) {
            return 0
        }

        val tagMediator = CFTagMediator(
            adTags = adTags,
            loaderFactory = sequenceLoaderFactory::createInterstitialLoader,
            tagValidations = listOf(
                ::tagProbabilityValidation,
                { adTag: AdTag -> tagNetworkValidation(context, adTag) },
            ),
        )

        Log.d(TAG, "${activity::class.java.simpleName} is requesting to play $count ads")

        // Starts at index 0, with previousAdSuccessful defaulting to false for the first request.
        val result = playAd(tagMediator, activity, 0, count, onAdPlayback = onAdPlayback)

        // Releases whichever loader the factory still holds once the sequence ends.
        sequenceLoaderFactory.destroy()

        return result
    }

    /**
     * adIndex counts only successful ads, so a failed play repeats the same index and asks the
     * mediator again with previousAdSuccessful false. Example for adCount 2: a failed play keeps
     * index 0, then two successes raise it to 1 and 2, and the call returns 2. Recursion stops
     * only when the count is reached or the mediator returns null.
     */
    private suspend fun playAd(
        tagMediator: CFTagMediator<InterstitialAdPresenter, InterstitialSequenceAdPresenterLoader>,
        activity: Activity,
        adIndex: Int,
        adCount: Int,
        previousAdSuccessful: Boolean = false,
        onAdPlayback: ((Int) -> Unit)? = null,
    ): Int {
        if (adIndex == adCount) {
            Log.d(TAG, "completed all $adCount ads for ${activity::class.java.simpleName}")

            return adIndex
        }

        val nextInterstitialAdPresenter = tagMediator.next(previousAdSuccessful)
        if (nextInterstitialAdPresenter == null) {
            Log.d(TAG, "no more than $adIndex ads available for ${activity::class.java.simpleName}")

            return adIndex
        }

        Log.d(TAG, "playing ad ${adIndex + 1} of $adCount for ${activity::class.java.simpleName}")

        // Fires before each attempt, so the same index is reported again after a failed play.
        onAdPlayback?.invoke(adIndex)

        val adSuccessful = nextInterstitialAdPresenter.playInterstitialAd(activity)

        return playAd(
            tagMediator,
            activity,
            adIndex + (if (adSuccessful) 1 else 0),
            adCount,
            adSuccessful,
            onAdPlayback,
        )
    }

    private companion object {
        private const val TAG = "InterstitialSequence"
    }
}
