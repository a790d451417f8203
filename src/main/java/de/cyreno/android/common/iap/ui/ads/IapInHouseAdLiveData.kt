/*
 * Merges the IAP ads and all plans from IapDataManager into one nullable IapInHouseAd: whenever
 * either source emits, reduce pairs the first ad with the plan whose id matches its planId. Until
 * both sources hold a value nothing is emitted, and once they do, a missing match emits null.
 */
package de.cyreno.android.common.iap.ui.ads

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import de.cyreno.android.api.models.Channel
import de.cyreno.android.api.models.IapAd
import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.common.iap.v3.IapDataManager
import de.cyreno.android.common.iap.v3.IapDataManager_
import de.cyreno.android.common.livetv.data.LiveTvData
import de.cyreno.android.common.livetv.data.LiveTvData_

class IapInHouseAdLiveData constructor(context: Context) : MediatorLiveData<IapInHouseAd?>() {
    private val iapDataManager: IapDataManager = IapDataManager_.getInstance_(context)
    private val liveTvData: LiveTvData = LiveTvData_.getInstance_(context)

    init {
        addSource(iapDataManager.iapAds.data) { reduce(it, iapDataManager.allPlans.data.value) }
        addSource(iapDataManager.allPlans.data) { reduce(iapDataManager.iapAds.data.value, it) }
    }

    private fun reduce(iapAds: Collection<IapAd>?, iapPlans: Collection<IapPlan>?) {
        if (iapAds == null || iapPlans == null) {
            return
        }

        // Only the first ad is used; for example ads [A(planId=5), B] with plans [3, 5] give (A,
        // plan 5), and an empty ad list gives null.
        val pair = iapAds.firstOrNull()?.let { iapAd ->
            iapPlans.asSequence()
                .filter { it.id == iapAd.planId }
                .map { iapAd to it }
                .firstOrNull()
        }

        if (pair == null) {
            value = null
        } else if ("channels" == pair.first.uiMode) {
            // In channels mode the ad gets a derived LiveData of the live TV channels that are not
            // free tier and whose ids the plan includes, empty while no channel data exists.
            val channelsData: LiveData<List<Channel>> = Transformations.map(liveTvData.data) { channels ->
                channels?.asSequence()
                    ?.filter { !it.permission.isFreetier }
                    ?.filter { pair.second.channelsIncluded.contains(it.channel.id) }
                    ?.map { it.channel }
                    ?.toList()
                    ?: emptyList()
            }

            value = IapInHouseAd(0, pair.first, pair.second, channelsData)
        } else {
            value = IapInHouseAd(0, pair.first, pair.second, null)
        }
    }
}
