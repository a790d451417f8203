/*
 * Presenter wrapper that has the decoration build its frame inside the container, then lets the
 * wrapped presenter show the ad in the returned view group.
 */
package de.cyreno.android.common.ads.mobile.decoration

import android.view.ViewGroup
import de.tv.android.ads.banner.BannerAdPresenter

class BannerAdDecorationPresenter(
    private val delegate: BannerAdPresenter,
    private val decoration: BannerAdDecoration
) : BannerAdPresenter {

    override suspend fun displayAd(adContainer: ViewGroup) {
        delegate.displayAd(decoration.decorateAdView(adContainer))
    }

    override fun destroy() {
        delegate.destroy()
    }
}
