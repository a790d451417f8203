/*
 * Loader wrapper that loads through the delegate unchanged and wraps any resulting presenter with
 * the given decoration.
 */
package de.cyreno.android.common.ads.mobile.decoration

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.banner.BannerAdPresenter
import de.tv.android.ads.banner.BannerAdPresenterLoader

class BannerAdDecorationPresenterLoader(
    context: Context,
    adWidth: Int?,
    adHeight: Int?,
    private val delegate: BannerAdPresenterLoader,
    private val decoration: BannerAdDecoration
) : BannerAdPresenterLoader(context, adWidth, adHeight) {

    override suspend fun load(adTag: AdTag, context: Context, adWidth: Int?, adHeight: Int?): BannerAdPresenter? =
            delegate.load(adTag, context, adWidth, adHeight)?.let {
                BannerAdDecorationPresenter(delegate = it, decoration = decoration)
            }
}
