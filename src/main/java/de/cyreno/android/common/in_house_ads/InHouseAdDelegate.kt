/*
 * Hands the ad chosen by the shared view model to a callback, which is told to create or remove an
 * ad view. A mediator watches the view model's data. When the ad changes away from a non-null one,
 * it first asks the callback to remove the old view, then stores the new value, which the
 * lifecycle-bound observer delivers. Swapping the callback replays the current ad to the new one.
 */
package de.cyreno.android.common.in_house_ads

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class InHouseAdDelegate(
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback?
) {

    interface Callback {
        fun createInHouseAd(inHouseAd: InHouseAd)
        fun removeInHouseAd()
    }

    private val viewModel = ViewModelProvider(viewModelStoreOwner)[InHouseAdViewModel::class.java]

    var callback: Callback? = callback
        set(value) {
            field = value
            // Replays at once, so a callback set after the data settled still gets the current ad,
            // or a removal when it is null.
            value?.invokeCallback(viewModel.data.value)
        }

    init {
        val data = MediatorLiveData<InHouseAd?>()
        data.addSource(viewModel.data) { inHouseAd ->
            val oldAd = data.value
            // Equal values are dropped, so a repeated post of the same ad does not rebuild its
            // view.
            if (inHouseAd != oldAd) {
                // ad has changed -> remove old ad from view
                if (oldAd != null) {
                    this.callback?.invokeCallback(null)
                }
                data.value = inHouseAd
            }
        }
        data.observe(lifecycleOwner) { inHouseAd ->
            this.callback?.invokeCallback(inHouseAd)
        }
    }

    private fun Callback.invokeCallback(inHouseAd: InHouseAd?) {
        if (inHouseAd == null) {
            Log.d("InHouseAdDelegate", "removing in house ad for ${javaClass.simpleName}")
            removeInHouseAd()
        } else {
            Log.d("InHouseAdDelegate", "creating in house ad for ${javaClass.simpleName}: ${inHouseAd::class.java.simpleName}")
            createInHouseAd(inHouseAd)
        }
    }

}
