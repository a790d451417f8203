/*
 * An in-house ad cell with priority 1000 and position 0. Its view shows the test-mode expiry and
 * the lowest price among the store products of plans that disable normal ads. A click sends an
 * event and opens the upgrades screen, marked as coming from the paywall.
 */
package de.cyreno.android.common.paywall

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.TestModeInHouseAdBinding
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_
import de.cyreno.android.common.iap.v3.IapStoreDataManager_
import de.cyreno.android.common.iap.v3.StoreProductContainer
import de.cyreno.android.common.in_house_ads.InHouseAd
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.tracking.event

class TestModeInHouseAd(private val testModeState: TestModeState) : InHouseAd {

    override val id = R.id.in_house_ad_test_mode
    override val priority = 1000
    override val positionOverride = 0

    override fun viewFactory(parent: ViewGroup, lifecycleOwner: LifecycleOwner): View {
        // Store prices are looked up only when the parent's context is an Activity. Otherwise the
        // view gets a LiveData holding the fixed fallback text.
        val priceTag = when (parent.context is Activity) {
            true -> Transformations.map(IapStoreDataManager_.getInstance_(parent.context).purchasableProductPlans) { plans ->
                plans?.lowestPriceText(parent) ?: "\u003f,\u003f\u003f"
            }
            false -> MutableLiveData("\u003f,\u003f\u003f")
        }
        return TestModeInHouseAdBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // The binding needs the lifecycle owner to observe the price LiveData and show its
            // updates.
            this.lifecycleOwner = lifecycleOwner
            setPriceTag(priceTag)
            // The expiry is shown as its raw number string, with no date formatting.
            setExpiry(testModeState.expiry.toString())
        }.root
    }

    override fun onClick(context: Context) {
        sendEvent(event("open_testmode_cell"))

        context.navigate(IntentNavigationTarget(IapUpgradesActivity_.intent(context)
                .userOriginatedFromPaywall(true)
                .get()))
    }

    companion object {

        /**
         * Keeps plans that disable normal ads, flattens their products and picks the lowest
         * decimal price. Products at 2.99 and 1.99 give the formatted 1.99, and no products give
         * the fallback text.
         */
        private fun Map<IapPlan, Collection<StoreProductContainer>>.lowestPriceText(parent: ViewGroup): String =
                filterKeys { it.isDisableNormalAds }.values.flatten().minByOrNull {
                    it.productInfo.getDecimalPrice(parent.context)
                }?.productInfo?.getFormattedPrice(parent.context) ?: "\u003f,\u003f\u003f"
    }
}
