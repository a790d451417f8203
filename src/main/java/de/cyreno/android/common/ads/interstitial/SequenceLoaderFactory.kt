/*
 * Keeps one loader alive across a sequence of ad tags. Each call maps a tag to a loader class and
 * a constructor. It reuses the current loader when that loader supports multiple ads and has the
 * same class; otherwise it builds a new one and destroys the old. destroy releases the held loader
 * and clears it.
 */
package de.cyreno.android.common.ads.interstitial

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.interstitial.InterstitialAdPresenterLoader
import kotlin.reflect.KClass

typealias InterstitialSequenceLoaderFactory =
        (Context, AdTag) -> Pair<KClass<out InterstitialAdPresenterLoader>, () -> InterstitialSequenceAdPresenterLoader>?

/**
 * Custom factory similar to [de.tv.android.ads.interstitial.InterstitialAdPresenterLoaderFactory] that will
 * keep track of the current loader.
 */
class SequenceLoaderFactory(
    private val context: Context,
    private val loaderInfoFactory: InterstitialSequenceLoaderFactory
) {

    private var currentLoader: InterstitialSequenceAdPresenterLoader? = null

    fun createInterstitialLoader(adTag: AdTag): InterstitialSequenceAdPresenterLoader? {
        // A null from the info factory returns null and leaves currentLoader unchanged.
        val (loaderClass, loaderFactory) = loaderInfoFactory(context, adTag) ?: return null

        val loader = currentLoader

        val newLoader =
            if (loader != null) {
                // Kill the current loader if the new one is not suitable
                if (!(loader.supportsMultipleAds && loader::class == loaderClass)) {
                    // The new loader is built before the old one is destroyed. The null branch
                    // falls through the elvis operator and keeps the current loader.
                    loaderFactory().also {
                        loader.destroy()
                    }
                } else {
                    null
                } ?: loader
            } else loaderFactory()

        currentLoader = newLoader

        return newLoader
    }

    fun destroy() {
        currentLoader?.destroy()
        currentLoader = null
    }
}
