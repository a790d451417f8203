/*
 * Exposes whether one ad type is enabled as a LiveData. It reads AdConfig once on construction and
 * re-reads it on each AdConfigChangedEvent for the same type. It is subscribed to the event bus
 * only while it has active observers: registered in onActive and unregistered in onInactive.
 */
package de.cyreno.android.common.ads.config

import android.content.Context
import androidx.lifecycle.LiveData
import de.cyreno.android.common.app.BaseApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdsEnabledLiveData(context: Context, private val adType: AdType) : LiveData<Boolean>(false) {
    private val adConfig: AdConfig = AdConfig_.getInstance_(context.applicationContext)

    init {
        value = adConfig.isEnabled(adType)
    }

    override fun onActive() {
        super.onActive()

        BaseApplication.EVENT_BUS.register(this)
    }

    override fun onInactive() {
        super.onInactive()

        BaseApplication.EVENT_BUS.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdConfigChanged(event: AdConfigChangedEvent) {
        if (event.adType == adType) {
            value = adConfig.isEnabled(adType)
        }
    }
}
