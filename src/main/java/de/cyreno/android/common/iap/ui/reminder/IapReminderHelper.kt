/*
 * Watches the active IAP plans for the process's lifetime and schedules a reminder notification
 * for each plan of product type "ns" whose expiry is still more than two hours away. context and
 * iapDataManager must be assigned before init runs. getReminderTime picks the reminder moment from
 * the same expiry bands that init uses to filter plans.
 */
package de.cyreno.android.common.iap.ui.reminder

import android.content.Context
import android.util.Log

import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import de.cyreno.android.api.models.Subscription
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.iap.v3.IapDataManager
import de.cyreno.android.common.iap.v3.flow.IapActivePlans
import de.cyreno.android.common.notification.reminder.IapNotifiable

import java8.util.stream.StreamSupport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.ReadablePeriod

/**
 * Loads information about IAP plan and sets a reminder notification.
 */
open
class IapReminderHelper {

    lateinit var context: Context
    lateinit var iapDataManager: IapDataManager

    /**
     * Observes the active plans and sets reminders for non-subscription plans that are not about to expire.
     */
    protected
    fun init() {
        // The observer is tied to the process lifecycle, so updates arrive while any app activity
        // is started, and the observer is never removed.
        iapDataManager.activePlans.data.observe(ProcessLifecycleOwner.get(),
                Observer { activePlans ->
                    if (activePlans == null) return@Observer

                    Log.v(TAG, String.format("init: checking %d active plans if reminders need to be set", activePlans.size))
                    StreamSupport.stream(activePlans)
                            .filter { it.subscription.productType == "ns" }
                            .filter { getExpiryDistance(it.subscription) != ExpiryDistance.INVALID }
                            .forEach { setReminder(it) }
                })
    }

    private
    fun setReminder(activePlan: IapActivePlans.ActivePlan) {
        // Each plan gets its own Default-dispatcher coroutine, which keeps notification storage
        // off the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            val iapNotifiable = IapNotifiable(context, activePlan.subscription)
            context.dataRepositories.notifications.setNotification(iapNotifiable, true)
        }
    }

    enum class ExpiryDistance { FAR, CLOSE, INVALID }

    companion object {

        private const val TAG = "IapReminderHelper"

        private val EXPIRY_PERIOD_FAR: ReadablePeriod = Days.days(3)
        private val EXPIRY_PERIOD_CLOSE: ReadablePeriod = Hours.hours(2)

        /**
         * More than 3 days left is FAR, more than 2 hours left is CLOSE, and anything else is
         * INVALID. For example, 30 hours left gives CLOSE, while 90 minutes left or a past expiry
         * gives INVALID.
         */
        fun getExpiryDistance(subscription: Subscription): ExpiryDistance {
            val now = DateTime.now()
            if (now.isBefore(subscription.expiresAt.minus(EXPIRY_PERIOD_FAR))) {
                return ExpiryDistance.FAR
            } else if (now.isBefore(subscription.expiresAt.minus(EXPIRY_PERIOD_CLOSE))) {
                return ExpiryDistance.CLOSE
            }
            return ExpiryDistance.INVALID
        }

        /**
         * The reminder is due where the current band ends. For example, 5 days left gives
         * expiresAt minus 3 days, 30 hours left gives expiresAt minus 2 hours, and INVALID gives
         * expiresAt itself.
         */
        fun getReminderTime(subscription: Subscription): DateTime {
            return when (getExpiryDistance(subscription)) {
                ExpiryDistance.FAR -> subscription.expiresAt.minus(EXPIRY_PERIOD_FAR)
                ExpiryDistance.CLOSE -> subscription.expiresAt.minus(EXPIRY_PERIOD_CLOSE)
                else -> subscription.expiresAt
            }
        }
    }
}
