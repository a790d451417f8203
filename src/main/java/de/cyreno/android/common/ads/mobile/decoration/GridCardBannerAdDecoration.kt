/*
 * Places the ad inside a grid cell layout inflated into the container.
 */
package de.cyreno.android.common.ads.mobile.decoration

import android.view.LayoutInflater
import android.view.ViewGroup
import de.cyreno.android.common.R

class GridCardBannerAdDecoration : BannerAdDecoration {

    override fun decorateAdView(adContainer: ViewGroup): ViewGroup {
        // Every call inflates another copy into the container; the !! throws when no view with id
        // container exists.
        return LayoutInflater.from(adContainer.context)
                .inflate(R.layout.video_banner_grid, adContainer, true)
                .findViewById(R.id.container)!!
    }
}
