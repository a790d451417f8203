package de.cyreno.android.common.ads.interstitial

import de.tv.android.ads.interstitial.InterstitialAdPresenterLoader

/**
 * A special version of the ad presenter loader where the loader itself must be explicitly notified
 * when all the ads in the current sequence have been played.
 */
interface InterstitialSequenceAdPresenterLoader : InterstitialAdPresenterLoader {
    /** Whether this loader supports loading multiple ads inside one ad sequence */
    val supportsMultipleAds: Boolean

    /** Called when the ad sequence is complete */
    fun destroy()
}
