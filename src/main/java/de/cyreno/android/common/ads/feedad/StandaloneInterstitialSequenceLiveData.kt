/*
 * Process-wide LiveData holding the current standalone ad, or null. The private constructor means
 * instances come only from the companion's factory, fetched with getInstance(Unit).
 */
package de.cyreno.android.common.ads.feedad

import androidx.lifecycle.MutableLiveData
import de.cyreno.android.common.helper.Singleton
import kotlin.Unit

class StandaloneInterstitialSequenceLiveData private constructor() : MutableLiveData<StandaloneInterstitialAd>(null) {
    companion object : Singleton<StandaloneInterstitialSequenceLiveData, Unit>({ StandaloneInterstitialSequenceLiveData() })
}
