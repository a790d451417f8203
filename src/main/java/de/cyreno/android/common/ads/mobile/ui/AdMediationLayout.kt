/*
 * Shows mediated banner ads inside a vertical LinearLayout for a mediation id taken from the XML
 * attribute or set in code. When the hosting Context is a LifecycleOwner, the layout watches
 * whether banner ads are enabled and starts or cancels loading to match. Setting a new id also
 * starts a load, but only if ads are currently enabled. A load fetches the first successful ad tag
 * list for the id and hands it to BannerAdMediator. Each new load cancels the job of the previous
 * one.
 */
package de.cyreno.android.common.ads.mobile.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import de.cyreno.android.api.models.AdTag
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.defaultValidations
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.ads.config.AdsEnabledLiveData
import de.cyreno.android.common.ads.mobile.debug.DebugAdPresenterLoaderFactory
import de.cyreno.android.common.ads.mobile.debug.debugFilterDisabledNetworks
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecorationPresenterLoaderFactory
import de.cyreno.android.common.app.dataRepositories
import de.tv.android.ads.banner.BannerAdMediator
import de.tv.android.ads.banner.BannerAdPresenterLoaderFactory
import de.tv.android.ads.banner.LoaderFactory
import de.tv.android.data.ads.data.AdTagPartition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class AdMediationLayout @SuppressLint("SetTextI18n") constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * updateMediation reads this value directly instead of observing it, so a load from there
     * starts only while it holds true.
     */
    private val adsEnabled = AdsEnabledLiveData(getContext(), AdType.BANNER)
    var mediationId: String? = null
        set(value) {
            // The equality check stops a reassignment of the same id from restarting the load.
            if (field != value) {
                field = value
                updateMediation()
            }
        }

    var videoBannerDecoration: BannerAdDecoration? = null

    /**
     * Built lazily on first use. The debug factory wraps the decoration factory, which wraps the
     * plain banner factory. The bound reference to getBannerDecoration reads videoBannerDecoration
     * at call time, so setting it after construction still takes effect.
     */
    private val bannerAdPresenterLoaderFactory: LoaderFactory by lazy {
        DebugAdPresenterLoaderFactory(getContext(),
            BannerAdDecorationPresenterLoaderFactory(
                BannerAdPresenterLoaderFactory(),
                this::getBannerDecoration
            )
        )
    }

    /**
     * The shorter constructors pass null attrs and 0 for defStyleAttr and defStyleRes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    )

    init {
        // Null attrs or a missing attribute give null. Because the field starts out null, null
        // does not trigger updateMediation.
        mediationId = attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.AdMediationLayout,
                defStyleAttr, defStyleRes
            ).let { ta ->
                ta.getString(R.styleable.AdMediationLayout_mediationId).also {
                    // The TypedArray is recycled only after its value has been read.
                    ta.recycle()
                }
            }
        }

        // In the layout editor only a placeholder is drawn, and no ad logic runs.
        if (isInEditMode) {
            addView(TextView(getContext()).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 17f)
                text = "Banner Placement"
            })
            setBackgroundResource(android.R.color.white)
        } else {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            orientation = VERTICAL
            clipToPadding = false
            clipChildren = false

            // Without a LifecycleOwner context nothing is observed, and loadAds does nothing
            // either. distinctUntilChanged stops a repeated equal value from reloading.
            lifecycleOwner?.also { lifecycleOwner ->
                Transformations.distinctUntilChanged(adsEnabled).observe(lifecycleOwner, ::onAdsEnabledChanged)
            }

            updateMediation()
        }
    }

    /**
     * The check applies to the context object itself, so a context that merely wraps a
     * LifecycleOwner yields null.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() = if (context is LifecycleOwner) {
            context as LifecycleOwner
        } else {
            null
        }

    private fun onAdsEnabledChanged(adsEnabled: Boolean) {
        Log.d("AdMediationLayout", "onAdsEnabledChanged() called with: adsEnabled = $adsEnabled")
        // Disabling ads cancels any running mediation job.
        if (adsEnabled) loadAds() else cancelAds()
    }

    private fun updateMediation() {
        if (mediationId != null && adsEnabled.value == true) {
            loadAds()
        }
    }

    // Only video ads get the decoration.
    fun getBannerDecoration(adTag: AdTag): BannerAdDecoration? =
        videoBannerDecoration.takeIf { adTag.adType == "video" }

    private var mediationJob: Job? = null

    private fun loadAds() {
        Log.d("AdMediationLayout", "loadAds() called")

        // Cancelling first keeps two mediators from filling this layout at once.
        cancelAds()

        mediationId?.also { mediationId ->
            lifecycleOwner?.also { lifecycleOwner ->
                mediationJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
                    // First successfully loaded tag list; failed results are skipped.
                    val adTags =
                        context.dataRepositories.adTags.getItems(AdTagPartition(mediationId)).mapNotNull { it.getOrNull() }.first()
                    // The default validations are extended with the debug filter for disabled
                    // networks.
                    BannerAdMediator(
                        this@AdMediationLayout,
                        adTags,
                        bannerAdPresenterLoaderFactory,
                        defaultValidations(context) + { tag: AdTag -> debugFilterDisabledNetworks(context, tag) }
                    ).loadAd()
                    Log.d(
                        "AdMediationLayout",
                        "loadAds: job launched for " + context.javaClass.simpleName
                    )
                }
            }
        }
    }

    private fun cancelAds() {
        // The reference is not cleared, and cancelling a job that has already finished has no
        // effect.
        mediationJob?.cancel()
    }
}
