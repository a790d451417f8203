/*
 * Runs a banner ad loop on the main thread. Each round empties the container, asks a CFTagMediator
 * for the next presenter, displays it, and passes on whether that worked. Loaders are built per
 * tag by the injected LoaderFactory and sized from the container. Progress is published as Idle,
 * Loading or Presenting through a state flow. The loop ends when the mediator runs out of
 * presenters or the coroutine is no longer active.
 */
package de.tv.android.ads.banner

import android.util.Log
import android.view.ViewGroup
import androidx.annotation.MainThread
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.CFTagMediator
import de.tv.android.util.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BannerAdMediator(
        private val adContainer: ViewGroup,
        adTags: List<AdTag>,
        private val loaderFactory: LoaderFactory,
        tagValidations: List<(AdTag) -> Boolean>
) {

    /**
     * Presenting carries the presenter so that collectors can see which ad is on screen.
     */
    sealed class AdState {
        object Idle : AdState()
        object Loading : AdState()
        data class Presenting(val adPresenter: BannerAdPresenter) : AdState()
    }

    /**
     * Holds the last displayed presenter so that the next clearCurrentAd call can destroy it.
     */
    private var currentPresenter: BannerAdPresenter? = null

    private val mediator = CFTagMediator(
        adTags = adTags,
        loaderFactory = ::createLoader,
        tagValidations = tagValidations,
    )

    /**
     * Reads the container's measured size at the moment the mediator asks for a loader, so a
     * container that has not been laid out yet measures zero.
     */
    private fun createLoader(adTag: AdTag): BannerAdPresenterLoader? {
        return loaderFactory.createLoader(
            context = adContainer.context,
            adTag = adTag,
            adWidth = adContainer.measuredWidth.dp,
            adHeight = adContainer.measuredHeight.dp
        )
    }

    private val internalAdStateFlow: MutableStateFlow<AdState> = MutableStateFlow(AdState.Idle)
    val adStateFlow: StateFlow<AdState>
        get() = internalAdStateFlow

    /**
     * Loads and displays ads one after another.
     *
     * Load steps:
     *  1. Any prior ad is removed.
     *  2. A [BannerAdPresenter] is received from [CFTagMediator.next] and its ad is displayed.
     *  3. Steps 1 to 2 are repeated while the coroutine is active,
     *     passing on whether the last ad was displayed successfully.
     *  4. If [CFTagMediator.next] returns null, then the [CFTagMediator] will be [CFTagMediator.restart]ed.
     */

    suspend fun loadAd() {
        loadNextAd()
    }

    @MainThread
    private suspend fun loadNextAd(previousAdSuccess: Boolean = false) {
        withContext(Dispatchers.Main) {
            internalAdStateFlow.value = AdState.Loading
            Log.d(TAG, "loadNextAd() called with: previousAdSuccess = $previousAdSuccess")
            // make room for new ad
            clearCurrentAd()
            // On the first round this passes false, because no earlier ad has succeeded.
            val presenter = mediator.next(adSuccessful = previousAdSuccess)
            // Null means no tag produced a presenter, so the mediator is reset for a later loadAd
            // call and this round ends without looping.
            if (presenter == null) {
                mediator.restart()
                internalAdStateFlow.value = AdState.Idle
                return@withContext
            } else {
                // Stays true only if displayAd returns without throwing. Any throwable, including
                // cancellation, counts as a failure.
                var success = true
                try {
                    Log.d(TAG, "loadNextAd: displaying via ${presenter::class.java.simpleName}")
                    internalAdStateFlow.value = AdState.Presenting(presenter)
                    currentPresenter = presenter
                    presenter.displayAd(adContainer)
                    Log.d(TAG, "loadNextAd: display complete via ${presenter::class.java.simpleName}")
                } catch (throwable: Throwable) {
                    Log.w(TAG, "loadNextAd: [${adContainer.context::class.java.simpleName}] display failed because $throwable")
                    success = false
                }
                // The next round runs nested inside this one, so the Idle below is set only after
                // every later round has returned.
                if (isActive) {
                    loadNextAd(previousAdSuccess = success)
                }
            }
            Log.d(TAG, "loadNextAd: mediation complete, job active: $isActive")
            internalAdStateFlow.value = AdState.Idle
        }
    }

    /**
     * Removes only the child at index 0, then destroys and forgets the tracked presenter.
     */
    private fun clearCurrentAd() {
        if (adContainer.childCount > 0) {
            adContainer.removeViewAt(0)
        }
        currentPresenter?.destroy()
        currentPresenter = null
    }

    private companion object {
        const val TAG = "BannerAdMediator"
    }

}
