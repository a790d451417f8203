package de.cyreno.android.common.ads.mobile.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.ads.config.AdsEnabledLiveData
import de.cyreno.android.common.ads.mobile.debug.DebugAdPresenterLoaderFactory
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecorationPresenterLoaderFactory
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.ui.list.IntervalConfig
import de.tv.android.ads.banner.BannerAdPresenterLoaderFactory
import de.tv.android.data.ads.data.AdTagPartition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Wraps this adapter so banner ads are inserted at the positions given by intervalConfig; the ad
 * tags for mediationId are swapped in whenever they or the ads-enabled state change.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.withAds(
    context: Context,
    mediationId: String,
    lifecycleOwner: LifecycleOwner,
    intervalConfig: IntervalConfig,
    decorationSupplier: (AdTag) -> BannerAdDecoration
): AdIntervalAdapter<VH> {
    // Lazy, so the loader chain is only built when the interval adapter first asks for it.
    val loaderFactory by lazy {
        DebugAdPresenterLoaderFactory(context, BannerAdDecorationPresenterLoaderFactory(BannerAdPresenterLoaderFactory(), decorationSupplier))
    }

    // Emits a new value whenever banner ads are switched on or off, which restarts the tag lookup
    // below.
    val adsEnabled = AdsEnabledLiveData(context, AdType.BANNER).asFlow()
    return AdIntervalAdapter(lifecycleOwner, this, intervalConfig, loaderFactory).also { intervalAdapter ->
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            // Collection stops below STARTED and restarts on return, so the tags are fetched again
            // each time the owner becomes visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // No ad tags while ads are disabled; failed loads also fall back to an empty list
                adsEnabled.transformLatest { hasAds ->
                    if (hasAds) {
                        // Each new result replaces the tags; a failed result clears them instead
                        // of keeping stale ones.
                        emitAll(context.dataRepositories.adTags.getItems(AdTagPartition(mediationId)).map { result ->
                            result.getOrElse { emptyList() }
                        })
                    } else {
                        emit(emptyList())
                    }
                }.flowOn(Dispatchers.Main).collectLatest { adTags ->
                    intervalAdapter.adTags = adTags
                }
            }
        }
    }
}
