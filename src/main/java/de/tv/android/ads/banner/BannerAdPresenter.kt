package de.tv.android.ads.banner

import android.view.ViewGroup

/**
 * A presenter shows one ad in a container and releases it afterwards; a thrown exception counts as
 * a failed ad.
 */
interface BannerAdPresenter {

    /**
     * [displayAd] is a suspending one-shot implementation.
     *
     * Code inside [displayAd] should not:
     * * be executed repetitively
     * * keep preparing or loading frequently
     *
     * [displayAd] is expected to throw an exception if an ad other than the provided one must be loaded,
     * i.e. to coordinate fallbacks.
     */
    suspend fun displayAd(adContainer: ViewGroup)

    /**
     * Destroys the instance.
     * Usually this means removing the [View] from its [parent],
     * releasing references and to free resources
     */
    fun destroy()

}
