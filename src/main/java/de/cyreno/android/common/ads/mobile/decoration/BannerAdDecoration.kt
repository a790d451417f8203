package de.cyreno.android.common.ads.mobile.decoration

import android.view.ViewGroup

/**
 * Wraps and decorates a parent View around the AdView.
 */
interface BannerAdDecoration {

    /**
     * Returns the ViewGroup into which the AdView will be placed
     */
    fun decorateAdView(adContainer: ViewGroup): ViewGroup
}
