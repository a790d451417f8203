/*
 * Loader that makes no network request and returns a new debug presenter on every load, ignoring
 * the ad tag and size arguments.
 */
package de.cyreno.android.common.ads.mobile.debug

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.banner.BannerAdPresenter
import de.tv.android.ads.banner.BannerAdPresenterLoader

class DebugAdPresenterLoader(context: Context, adWidth: Int?, adHeight: Int?) : BannerAdPresenterLoader(context, adWidth, adHeight) {

    override suspend fun load(adTag: AdTag, context: Context, adWidth: Int?, adHeight: Int?): BannerAdPresenter? {
        return DebugAdPresenter()
    }
}
