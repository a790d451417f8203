/*
 * Stores a context and an optional ad size when constructed, so the single-argument load can
 * forward them to subclasses.
 */
package de.tv.android.ads.banner

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.AdPresenterLoader

abstract class BannerAdPresenterLoader(
        private val context: Context,
        private val adWidth: Int?,
        private val adHeight: Int?
): AdPresenterLoader<BannerAdPresenter> {

    /**
     * Because this is final, every generic load call receives the stored values.
     */
    final override suspend fun load(adTag: AdTag): BannerAdPresenter? {
        return load(adTag, context, adWidth, adHeight)
    }

    abstract suspend fun load(adTag: AdTag, context: Context, adWidth: Int?, adHeight: Int?): BannerAdPresenter?

}
