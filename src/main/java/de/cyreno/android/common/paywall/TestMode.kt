/*
 * Runs a time-limited paywall test mode whose only stored state is an expiry timestamp in the
 * default shared preferences. activateTestMode writes that expiry and sends a start event, and
 * clearTestMode removes it. getLocalTestModeState turns the stored value into AVAILABLE, ACTIVE or
 * EXPIRED. getTestModeData merges this local state with app config, active plans and a shared
 * session source, and overrides the result to UNAVAILABLE when the feature is off or the user
 * already has an ad-free plan. invalidateTestModeData makes every merged LiveData recompute.
 */
package de.cyreno.android.common.paywall

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.preference.PreferenceManager
import de.cyreno.android.api.models.AppConfig
import de.cyreno.android.common.app.AppSettings_
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_
import de.cyreno.android.common.helper.live_data.SessionLiveData
import de.cyreno.android.common.iap.v3.IapDataManager_
import de.cyreno.android.common.iap.v3.flow.IapActivePlans
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.tracking.event
import java.util.concurrent.TimeUnit

private const val KEY_TESTMODE_EXPIRY = "testmode"

/**
 * One instance is shared by every LiveData from getTestModeData, so a single invalidate refreshes
 * all of them.
 */
private val TESTMODE_SESSION = SessionLiveData()

fun activateTestMode(context: Context) {
    // Test mode starts only when no expiry is stored, so an active or expired test mode cannot
    // restart until it is cleared. This check reads local state only, not the remote switch.
    if (getLocalTestModeState(context).lifecycleState != TestModeLifecycleState.AVAILABLE)
        return

    val testDuration = AppSettings_.getInstance_(context).get().paywallTestmodeDuration
    // The duration is in hours, so 24 gives now plus 86,400,000 ms.
    val testExpiry = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(testDuration.toLong())

    // write expiry to preferences
    PreferenceManager.getDefaultSharedPreferences(context).edit {
        putLong(KEY_TESTMODE_EXPIRY, testExpiry)
    }

    sendEvent(event("paywall_testmode_started") {
        params = mapOf(
                "duration" to testDuration.toString(),
                "active_until" to testExpiry.toString()
        )
    })
}

fun clearTestMode(context: Context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit {
        remove(KEY_TESTMODE_EXPIRY)
    }
}

fun getTestModeData(context: Context): LiveData<TestModeState> {
    val localTestModeData = LocalTestModeData(context)
    val configData = AppSettings_.getInstance_(context).configData
    val plansData = IapDataManager_.getInstance_(context).activePlans.data
    val debugOverrides = DebugOverrideUtil_.getInstance_(context)

    return MediatorLiveData<TestModeState>().apply {
        // The branch order matters. No config gives null, and a switch that is off with no
        // override gives UNAVAILABLE. Any active plan that disables normal ads also gives
        // UNAVAILABLE. A null or empty plan collection reduces to null, not true, so it falls
        // through to the local state.
        val compounder: (AppConfig?, TestModeState?, Collection<IapActivePlans.ActivePlan>?) -> TestModeState? =
        compounder@ { appConfig, testModeState, activePlans ->
            when {
                // App config not loaded yet - no data.
                appConfig == null -> null

                // Test mode requested?
                !appConfig.paywallTestmodeEnabled && !debugOverrides.isTestModeOverrideActive -> TestModeState(TestModeLifecycleState.UNAVAILABLE)

                // Or, user already has 'disable ads'?
                activePlans?.asSequence()?.map { it.plan.isDisableNormalAds }?.reduceOrNull { acc, disablesAds -> acc or disablesAds } == true -> TestModeState(TestModeLifecycleState.UNAVAILABLE)

                // Else, use test mode state which combines active time window and internal state.
                else -> testModeState
            }
        }

        // Each callback passes its own fresh value and reads the other sources' current values, so
        // any change recomputes the whole result.
        addSource(configData) {
            value = compounder(it, localTestModeData.value, plansData.value)
        }

        addSource(localTestModeData) {
            value = compounder(configData.value, it, plansData.value)
        }

        addSource(plansData) {
            value = compounder(configData.value, localTestModeData.value, it)
        }

        // The session value itself is ignored; it only forces a recompute with the current values.
        addSource(TESTMODE_SESSION) {
            value = compounder(configData.value, localTestModeData.value, plansData.value)
        }
    }
}

fun invalidateTestModeData() = TESTMODE_SESSION.invalidate()

// internal function; do not use; use getTestModeData for everything else (including single-use, one-off queries)
internal fun getLocalTestModeState(context: Context): TestModeState {
    // The default 0 stands for no stored key, which is treated as test mode never started.
    val testExpiry = PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_TESTMODE_EXPIRY, 0)

    return when {
        testExpiry == 0L ->
            TestModeState(TestModeLifecycleState.AVAILABLE)
        // An expiry equal to the current time already counts as expired.
        testExpiry > System.currentTimeMillis() ->
            TestModeState(TestModeLifecycleState.ACTIVE, testExpiry)
        else ->
            TestModeState(TestModeLifecycleState.EXPIRED, testExpiry)
    }
}
