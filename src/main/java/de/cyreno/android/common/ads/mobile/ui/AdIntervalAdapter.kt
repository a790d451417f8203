/*
 * Wraps a RecyclerView adapter so that ad placeholder rows are inserted at intervals, each row
 * owning a banner mediator that starts its ad load once, when the row's view holder is created.
 * withAds builds the chain of loader factories and, while the lifecycle is STARTED, turns the
 * banner ads-enabled flag into a stream of ad tag lists passed to setAdTags. A holder copies the
 * tag list current at its creation, so later tag changes reach only holders created afterwards.
 */
package de.cyreno.android.common.ads.mobile.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.ads.config.AdsEnabledLiveData
import de.cyreno.android.common.ads.defaultValidations
import de.cyreno.android.common.ads.mobile.debug.DebugAdPresenterLoaderFactory
import de.cyreno.android.common.ads.mobile.debug.debugFilterDisabledNetworks
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecorationPresenterLoaderFactory
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.databinding.AdPlaceholderBinding
import de.cyreno.android.common.ui.list.IntervalConfig
import de.cyreno.android.common.ui.list.ListIntervalInjectorAdapter
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder
import de.tv.android.ads.banner.BannerAdMediator
import de.tv.android.ads.banner.BannerAdPresenterLoaderFactory
import de.tv.android.ads.banner.LoaderFactory
import de.tv.android.data.ads.data.AdTagPartition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class AdIntervalAdapter<ItemVH : RecyclerView.ViewHolder>(
        private val lifecycleOwner: LifecycleOwner,
        delegate: RecyclerView.Adapter<ItemVH>,
        intervalConfig: IntervalConfig,
        private val loaderFactory: LoaderFactory,
) : ListIntervalInjectorAdapter<ItemVH, AdIntervalAdapter.AdIntervalItemViewHolder>(
        delegate,
        intervalConfig,
        false,
) {
    /**
     * Read only in onCreateIntervalViewHolder, so replacing it does not update holders that
     * already exist.
     */
    private var tags: List<AdTag> = emptyList()
    fun setAdTags(value: List<AdTag>) {
        tags = value
        // The parent's enabled flag is true only for a non-empty list; ads turned off or a failed
        // tag load both arrive here as an empty list and turn it off.
        enabled = value.isNotEmpty()
    }

    class AdIntervalItemViewHolder(
            parent: ViewGroup,
            adTags: List<AdTag>,
            loaderFactory: LoaderFactory,
    ) : BoundViewHolder<AdPlaceholderBinding>(parent, R.layout.ad_placeholder) {

        /**
         * Each tag is checked by the default validations plus the debug network filter, both
         * evaluated against the container's context.
         */
        private val mediator = BannerAdMediator(
                adContainer = binding.adContainer,
                adTags = adTags,
                loaderFactory = loaderFactory,
                tagValidations = defaultValidations(binding.adContainer.context) + { adTag: AdTag ->
                    debugFilterDisabledNetworks(binding.root.context, adTag)
                },
        )

        init {
            // The placeholder stays visible in every state except Presenting; this LiveData
            // updates the binding only because the adapter sets the binding's lifecycleOwner right
            // after construction.
            binding.placeholderVisible = mediator.adStateFlow
                    .map { it !is BannerAdMediator.AdState.Presenting }
                    .asLiveData()
        }

        suspend fun loadAd() {
            mediator.loadAd()
        }
    }

    /**
     * The layout id doubles as the view type for interval rows.
     */
    override val intervalViewType: Int get() = R.layout.ad_placeholder

    override fun onCreateIntervalViewHolder(parent: ViewGroup): AdIntervalItemViewHolder {
        return AdIntervalItemViewHolder(parent, tags, loaderFactory).also {
            // Without a lifecycle owner the binding would not observe placeholderVisible.
            it.binding.lifecycleOwner = lifecycleOwner

            // The load is started per created holder, not per bind, so a recycled holder keeps the
            // ad it already has; launchWhenCreated suspends it until the owner is at least
            // CREATED.
            lifecycleOwner.lifecycleScope.launchWhenCreated {
                it.loadAd()
            }
        }
    }

    /**
     * Intentionally empty because the ad request is made at creation.
     */
    override fun onBindIntervalViewHolder(holder: AdIntervalItemViewHolder, position: Int) {} // handle requests in onCreate
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.withAds(
    context: Context,
    mediationId: String,
    lifecycleOwner: LifecycleOwner,
    intervalConfig: IntervalConfig,
    decorationSupplier: (AdTag) -> BannerAdDecoration?
): AdIntervalAdapter<VH> {
    // Debug factory wraps the decoration factory, which wraps the plain banner factory and uses
    // decorationSupplier to choose a decoration per tag.
    val loaderFactory by lazy {
        DebugAdPresenterLoaderFactory(context, BannerAdDecorationPresenterLoaderFactory(BannerAdPresenterLoaderFactory(), decorationSupplier))
    }

    val adsEnabled = AdsEnabledLiveData(context, AdType.BANNER).asFlow()
    return AdIntervalAdapter(lifecycleOwner, this, intervalConfig, loaderFactory).also { intervalAdapter ->
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            // Collection is cancelled when the owner drops below STARTED and restarted on the next
            // start.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // No ad tags while ads are disabled; failed loads also fall back to an empty list
                adsEnabled.transformLatest { hasAds ->
                    if (hasAds) {
                        // transformLatest cancels this repository flow whenever the enabled flag
                        // changes, and tags are requested for the partition of mediationId.
                        emitAll(context.dataRepositories.adTags.getItems(AdTagPartition(mediationId)).map { result ->
                            result.getOrElse { emptyList() }
                        })
                    } else {
                        emit(emptyList())
                    }
                }.flowOn(Dispatchers.Main).collectLatest { adTags ->
                    intervalAdapter.setAdTags(adTags)
                }
            }
        }
    }
}
