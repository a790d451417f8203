package de.tv.android.ads.banner

import android.content.Context
import de.cyreno.android.api.models.AdTag

/**
 * Lets the mediator build a loader per tag without knowing the concrete ad SDKs.
 */
interface LoaderFactory {

    /**
     * Creates a [BannerAdPresenterLoader] for the given [adTag].
     *
     * Returns null, if no [BannerAdPresenterLoader] exists for this given [AdTag].
     */
    fun createLoader(
            context: Context,
            adTag: AdTag,
            adWidth: Int?,
            adHeight: Int?
    ): BannerAdPresenterLoader?
}
