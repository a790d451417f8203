/*
 * Presents one in-app purchase plan as an in-house ad: viewFactory inflates a data-bound layout
 * with this object as its ad variable, and both the layout's action button and onClick open the
 * IAP info sheet for the plan's id.
 */
package de.cyreno.android.common.iap.ui.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import de.cyreno.android.api.models.Channel
import de.cyreno.android.api.models.IapAd
import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.common.BR
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.IapPlanInHouseAdBinding
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_
import de.cyreno.android.common.in_house_ads.InHouseAd

class IapInHouseAd(
        override val priority: Int,
        val iapAd: IapAd,
        private val iapPlan: IapPlan,
        val channels: LiveData<List<Channel>>?
) : InHouseAd {
    override val id = R.id.in_house_ad_iap_ad
    override val positionOverride: Int? = null

    override fun viewFactory(parent: ViewGroup, lifecycleOwner: LifecycleOwner): View {
        // Passing false leaves attaching the view to the caller.
        val v = IapPlanInHouseAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Without a lifecycle owner the binding would not observe LiveData such as channels, so
        // the layout would not refresh when it changes.
        v.lifecycleOwner = lifecycleOwner
        v.setAd(this)
        v.setVariable(BR.onActionButtonClicked, View.OnClickListener { onClick(it.context) })
        return v.root
    }

    override fun onClick(context: Context): Unit = context.navigate(IntentNavigationTarget(IAPInfoSheetActivity_.intent(context).iapType(iapPlan.id).get()))
}
