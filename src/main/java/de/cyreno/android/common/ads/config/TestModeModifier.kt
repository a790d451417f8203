/*
 * Ad config modifier that turns off every ad type while test mode is active. The constructor
 * subscribes for the whole process lifetime to the test-mode state, reduced to an active flag with
 * repeats dropped. Each change stores the flag and reports all ad types to the listener, so
 * callers re-query isEnabled. A listener set after a change does not hear about that change.
 */
package de.cyreno.android.common.ads.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import de.cyreno.android.common.paywall.TestModeLifecycleState
import de.cyreno.android.common.paywall.TestModeState
import de.cyreno.android.common.paywall.getTestModeData

class TestModeModifier(context: Context) : AdConfigModifier {

    private val testModeData: LiveData<TestModeState>

    private var testModeActive: Boolean = false
    private var onConfigChangedListener: OnConfigChangedListener? = null

    init {
        testModeData = getTestModeData(context)
        // LiveData.observe must be called on the main thread, so this class has to be constructed
        // there.
        testModeData.map { it.lifecycleState == TestModeLifecycleState.ACTIVE }.distinctUntilChanged()
                .observe(ProcessLifecycleOwner.get()) {
                    testModeActive = it
                    onConfigChangedListener?.onConfigChanged(AdType.values().toSet())
                }
    }

    override fun isEnabled(adType: AdType): Boolean {
        return !testModeActive
    }

    override fun setOnConfigChangedListener(onConfigChangedListener: OnConfigChangedListener?) {
        this.onConfigChangedListener = onConfigChangedListener
    }

    override fun notifyAdView(adType: AdType, meta: Any?): Boolean {
        return false
    }
}
