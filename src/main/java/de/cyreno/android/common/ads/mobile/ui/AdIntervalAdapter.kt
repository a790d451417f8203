package de.cyreno.android.common.ads.mobile.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.defaultValidations
import de.cyreno.android.common.ads.mobile.debug.debugFilterDisabledNetworks
import de.cyreno.android.common.databinding.AdPlaceholderBinding
import de.cyreno.android.common.ui.list.IntervalConfig
import de.cyreno.android.common.ui.list.ListIntervalInjectorAdapter
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder
import de.tv.android.ads.banner.BannerAdMediator
import de.tv.android.ads.banner.LoaderFactory
import kotlinx.coroutines.flow.map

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
    private var tags: List<AdTag> = emptyList()
    fun setAdTags(value: List<AdTag>) {
        tags = value
        // An empty tag list turns off interval injection, so no placeholder rows are inserted.
        setEnabled(value.isNotEmpty())
    }

    class AdIntervalItemViewHolder(
            parent: ViewGroup,
            adTags: List<AdTag>,
            loaderFactory: LoaderFactory,
    ) : BoundViewHolder<AdPlaceholderBinding>(parent, R.layout.ad_placeholder) {

        private val mediator = BannerAdMediator(
                container = binding.adContainer,
                adTags = adTags,
                loaderFactory = loaderFactory,
                adTagValidations = defaultValidations(binding.adContainer.context) + { adTag: AdTag ->
                    debugFilterDisabledNetworks(binding.root.context, adTag)
                },
        )

        init {
            // The placeholder stays visible in every state except Presenting, including while
            // loading and after a failure.
            binding.placeholderVisible = mediator.adStateFlow
                    .map { it !is BannerAdMediator.AdState.Presenting }
                    .asLiveData()
        }

        suspend fun loadAd() {
            mediator.loadAd()
        }
    }

    override fun getIntervalViewType(): Int = R.layout.ad_placeholder

    override fun onCreateIntervalViewHolder(parent: ViewGroup): AdIntervalItemViewHolder {
        // Tags are captured at creation, so a later setAdTags call only reaches holders created
        // after it.
        return AdIntervalItemViewHolder(parent, tags, loaderFactory).also {
            // LiveData bindings only update once a lifecycle owner is set.
            it.binding.lifecycleOwner = lifecycleOwner

            // The ad loads once per created holder, scoped to the owner's lifecycle rather than
            // the holder's binding, so a recycled holder keeps showing its first ad and the load
            // is not cancelled when the view is detached.
            lifecycleOwner.lifecycleScope.launchWhenCreated {
                it.loadAd()
            }
        }
    }

    /**
     * Left empty because loading happens at creation; binding a recycled holder to a new position
     * requests nothing.
     */
    override fun onBindIntervalViewHolder(holder: AdIntervalItemViewHolder, position: Int) {} // handle requests in onCreate
}
