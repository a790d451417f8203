/*
 * Reports app start milestones as tracking events. Each event is built from a string resource id
 * and posted through sendEvent to the shared event bus, where a registered TrackingALC passes it
 * to the tracking hub. The process, screen and init milestones carry no parameters. The paywall,
 * pre-app ad, preload and completion milestones go through createEventWithParameters, which adds
 * an "ad_free" flag read from the ad configuration at the moment of the call. The object keeps no
 * state, so call order only matters to whoever reads the events, and milestones sent before any
 * TrackingALC registers reach no subscriber.
 */
package de.cyreno.android.common.tracking

import android.content.Context
import androidx.annotation.StringRes
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.config.AdConfig_
import de.cyreno.android.common.ads.config.AdType
import de.tv.android.tracking.TrackingEvent
import de.tv.android.tracking.event

object AppStartPerformanceTracking {

    /**
     * Sends a bare milestone; unlike the paywall and later milestones it has no ad_free parameter.
     */
    fun onAppProcessCreated(context: Context) {
        sendEvent(
                event(
                        context,
                        R.string.tracking_app_start_performance_app_started
                )
        )
    }

    fun onAppStartScreenCreated(context: Context) {
        sendEvent(
                event(
                        context,
                        R.string.tracking_app_start_performance_app_screen_created
                )
        )
    }

    fun onAppInitStarted(context: Context) {
        sendEvent(
                event(
                        context,
                        R.string.tracking_app_start_performance_app_init_started
                )
        )
    }

    fun onAppInitCompleted(context: Context) {
        sendEvent(
                event(
                        context,
                        R.string.tracking_app_start_performance_app_init_complete
                )
        )
    }

    fun onPaywallStarted(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_paywall_started)
        )
    }

    fun onPaywallComplete(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_paywall_complete)
        )
    }

    fun onPreAppAdStarted(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_pre_app_ad_started)
        )
    }

    fun onPreAppAdComplete(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_pre_app_ad_complete)
        )
    }

    fun onPreLoadStarted(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_pre_load_started)
        )
    }

    fun onPreLoadComplete(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_pre_load_complete)
        )
    }

    fun onAppStartComplete(context: Context) {
        sendEvent(
                context.createEventWithParameters(R.string.tracking_app_start_performance_app_start_complete)
        )
    }

    /**
     * The ad configuration is read again on every call, so each milestone reflects the PRE_APP
     * setting at that time. For example, PRE_APP disabled gives isAdEnabled false and the
     * parameter "ad_free" = "true".
     */
    private fun Context.createEventWithParameters(@StringRes eventId: Int): TrackingEvent {
        val adConfig = AdConfig_.getInstance_(this)
        // "ad_free" bedeutet, dass Werbung definitiv nicht abgespielt wird
        // also ist das der Fall, wenn die Werbung für den Typ PRE_APP nicht aktiviert ist
        val isAdEnabled = adConfig.isEnabled(AdType.PRE_APP)
        return event(this, eventId) {
            params = mapOf(
                    "ad_free" to (!isAdEnabled).toString()
            )
        }
    }
}
