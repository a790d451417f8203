/*
 * Loader factory wrapper that asks the supplier for a decoration per ad tag and wraps the
 * delegate's loader with it.
 */
package de.cyreno.android.common.ads.mobile.decoration

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.banner.BannerAdPresenterLoader
import de.tv.android.ads.banner.LoaderFactory

class BannerAdDecorationPresenterLoaderFactory(
    private val delegate: LoaderFactory,
    private val decorationSupplier: (AdTag) -> BannerAdDecoration?
) : LoaderFactory {

    override fun createLoader(context: Context, adTag: AdTag, adWidth: Int?, adHeight: Int?): BannerAdPresenterLoader? =
            delegate.createLoader(context, adTag, adWidth, adHeight)?.let { loader ->
                decorationSupplier.invoke(adTag)?.let { decoration ->
                    BannerAdDecorationPresenterLoader(context, adWidth, adHeight, loader, decoration)
                } ?: loader
            }
}
