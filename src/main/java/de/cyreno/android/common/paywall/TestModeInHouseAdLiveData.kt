/*
 * Emits a TestModeInHouseAd only while the merged test-mode state is ACTIVE. Any other state, or a
 * null state, emits null.
 */
package de.cyreno.android.common.paywall

import android.content.Context
import androidx.lifecycle.MediatorLiveData

class TestModeInHouseAdLiveData(context: Context) : MediatorLiveData<TestModeInHouseAd>() {
    init {
        addSource(getTestModeData(context)) { testModeState ->
            value = when (testModeState?.lifecycleState?.equals(TestModeLifecycleState.ACTIVE)) {
                true -> TestModeInHouseAd(testModeState)
                else -> null
            }
        }
    }
}
