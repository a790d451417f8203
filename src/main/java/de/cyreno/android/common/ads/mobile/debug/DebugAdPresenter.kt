/*
 * Banner presenter for debug builds that fills the container with a placeholder view instead of a
 * real ad.
 */
package de.cyreno.android.common.ads.mobile.debug

import android.view.ViewGroup
import de.cyreno.android.common.ui.util.DimensionConverter
import de.tv.android.ads.banner.BannerAdPresenter
import kotlinx.coroutines.suspendCancellableCoroutine

class DebugAdPresenter() : BannerAdPresenter {

    override suspend fun displayAd(adContainer: ViewGroup) {
        // never resumed: stays suspended until the caller cancels
        suspendCancellableCoroutine<Unit> {
            adContainer.addView(DebugAdView(adContainer.context).also {
                // Matches the container width and uses a fixed 200 dp height converted to pixels;
                // each displayAd call adds another placeholder.
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionConverter.dpToPx(200))
            })
        }
    }

    /**
     * The placeholder added by displayAd is not removed here.
     */
    override fun destroy() {
        // nothing to do here
    }
}
