/*
 * Adapts a plain loader to the sequence interface by forwarding load. It holds nothing to release,
 * and because it reports no multi-ad support, SequenceLoaderFactory replaces it on every request.
 */
package de.cyreno.android.common.ads.interstitial

import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.interstitial.InterstitialAdPresenter
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoader

/**
 * Trivial wrapper to use a [InterstitialAdPresenterLoader] as [InterstitialSequenceAdPresenterLoader]
 */
class SequenceLoaderWrapper(
    private val delegate: InterstitialAdPresenterLoader
) : InterstitialSequenceAdPresenterLoader {

    override suspend fun load(adTag: AdTag): InterstitialAdPresenter? = delegate.load(adTag)

    override fun destroy() {}

    override val supportsMultipleAds get() = false
}
