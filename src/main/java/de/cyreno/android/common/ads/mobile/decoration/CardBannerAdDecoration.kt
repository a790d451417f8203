/*
 * Places the ad inside a card layout inflated into the container.
 */
package de.cyreno.android.common.ads.mobile.decoration

import android.view.LayoutInflater
import android.view.ViewGroup
import de.cyreno.android.common.R

class CardBannerAdDecoration : BannerAdDecoration {

    override fun decorateAdView(adContainer: ViewGroup): ViewGroup {
        // With attachToRoot true, inflate returns the container, so findViewById searches it; the
        // !! throws when id card is missing.
        return LayoutInflater.from(adContainer.context)
                .inflate(R.layout.video_banner_card, adContainer, true)
                .findViewById(R.id.card)!!
    }
}
