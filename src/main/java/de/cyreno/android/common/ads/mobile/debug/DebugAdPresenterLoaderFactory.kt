/*
 * Loader factory wrapper that sends every ad request to the debug loader while the debug ad
 * network override is on. Otherwise it passes the request unchanged to the wrapped factory.
 */
package de.cyreno.android.common.ads.mobile.debug

import android.content.Context
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_
import de.tv.android.ads.banner.BannerAdPresenterLoader
import de.tv.android.ads.banner.LoaderFactory

class DebugAdPresenterLoaderFactory(context: Context, private val delegate: LoaderFactory) : LoaderFactory {

    private var overrideUtil: DebugOverrideUtil

    init {
        // Looked up once at construction and reused for every createLoader call.
        overrideUtil = DebugOverrideUtil_.getInstance_(context)
    }

    override fun createLoader(context: Context, adTag: AdTag, adWidth: Int?, adHeight: Int?): BannerAdPresenterLoader? {
        // Read on each call rather than cached, so each new loader follows the override's current
        // value.
        return if (overrideUtil.isDebugAdNetworkEnabled)
            DebugAdPresenterLoader(context, adWidth, adHeight)
        else
            delegate.createLoader(context, adTag, adWidth, adHeight)
    }
}
