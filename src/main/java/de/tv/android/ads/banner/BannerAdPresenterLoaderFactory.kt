/*
 * Picks a banner loader by the tag's sdk string and gives each loader the same context and size.
 */
package de.tv.android.ads.banner

import android.content.Context
import android.graphics.drawable.Drawable
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.feedad.FeedAdBannerAdPresenterLoader
import de.tv.android.ads.interstitial.google.GoogleBannerAdPresenterLoader

class BannerAdPresenterLoaderFactory(
        private val placeholderDrawable: Drawable? = null
): LoaderFactory {

    override fun createLoader(context: Context, adTag: AdTag, adWidth: Int?, adHeight: Int?): BannerAdPresenterLoader? {
        // Only the feedad loader receives the optional placeholder drawable. Any other sdk value
        // yields null, meaning no loader exists for that tag.
        return when (adTag.sdk) {
            "feedad" -> FeedAdBannerAdPresenterLoader(context, adWidth, adHeight, placeholderDrawable)
            "google-dfp" -> GoogleBannerAdPresenterLoader(context, adWidth, adHeight)
            else -> null
        }
    }
}
