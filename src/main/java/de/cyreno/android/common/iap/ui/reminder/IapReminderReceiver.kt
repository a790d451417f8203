/*
 * Handles a reminder broadcast for an in-app purchase plan. It reads a plan id from the intent,
 * takes one emission of the active-plans data and looks for the matching subscription. If no
 * activity is running, it posts a notification that opens the upgrades screen. Otherwise it queues
 * a dialog through currentActivityALC that offers the same navigation. Both paths get their text
 * from getMessage, which chooses a string by how close the subscription is to expiry.
 */
package de.cyreno.android.common.iap.ui.reminder

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.asFlow

import de.cyreno.android.api.models.IapPlan
import de.cyreno.android.api.models.Subscription
import de.cyreno.android.common.R
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_
import de.cyreno.android.common.iap.v3.IapDataManager
import de.cyreno.android.common.ui.CurrentActivityALC
import de.cyreno.android.common.ui.dialogs.PendingDialog
import de.cyreno.android.common.user.ui.preferences.NotificationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EReceiver
import org.androidannotations.annotations.SystemService

@EReceiver
open class IapReminderReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The intent targets the generated IapReminderReceiver_ so the injected fields are filled,
         * and the "planId" extra key must match the one onReceive reads.
         */
        fun createIntent(context: Context, planId: String): Intent =
            Intent(context, IapReminderReceiver_::class.java)
                .putExtra("planId", planId)
    }

    @Bean
    lateinit var iapDataManager: IapDataManager
    @SystemService
    lateinit var notificationManager: NotificationManager
    @Bean
    lateinit var notificationSettings: NotificationSettings
    @Bean
    lateinit var currentActivityALC: CurrentActivityALC

    /**
     * Launched work starts on the main thread, where the activity check and dialog queueing take
     * place.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onReceive(context: Context, intent: Intent) {
        // If the extra is missing this is null, and only a subscription whose planId equals null
        // could match.
        val planId = intent.getStringExtra("planId")

        coroutineScope.launch {
            // take(1) uses only the first value the live data delivers and then ends the
            // collection, so one broadcast yields at most one reminder.
            iapDataManager.activePlans.data.asFlow().take(1).collect { activePlans ->
                val plan = activePlans.firstOrNull { it.subscription.planId == planId }
                // When no active plan has this id, nothing is shown.
                if (plan != null) withContext(Dispatchers.Main) {
                    // A notification is posted only when no activity is running; otherwise the
                    // dialog waits in the queue until an activity can show it.
                    if (!currentActivityALC.isActivityRunning) {
                        showNotification(context, plan.subscription, plan.plan)
                    } else currentActivityALC.queueDialog(object : PendingDialog {
                        override fun createDialog(activity: Activity, onDismissListener: DialogInterface.OnDismissListener): AppCompatDialog =
                            this@IapReminderReceiver.createDialog(activity, plan.plan, plan.subscription, onDismissListener)
                    })
                }
            }
        }
    }

    private fun createDialog(activity: Activity, iapPlan: IapPlan, subscription: Subscription, onDismissListener: DialogInterface.OnDismissListener): AppCompatDialog {
        return AlertDialog.Builder(activity)
            .setTitle(iapPlan.name)
            .setMessage(getMessage(activity, subscription, iapPlan))
            .setPositiveButton(R.string.generic_ok) { _, _ ->
                val intent = IapUpgradesActivity_.intent(activity).get()
                // OK navigates from the activity hosting the dialog, while Close only dismisses
                // it, and both end in onDismissListener.
                activity.navigate(IntentNavigationTarget(intent))
            }
            .setNegativeButton(R.string.generic_close, null)
            .setOnDismissListener(onDismissListener)
            .create()
    }

    private fun showNotification(context: Context, subscription: Subscription, iapPlan: IapPlan) {
        // The id hashes the runtime class name plus the planId, so a repeated reminder for the
        // same plan replaces its earlier notification instead of adding another.
        val id = (this.javaClass.simpleName + subscription.planId).hashCode()
        // FLAG_IMMUTABLE only exists from API 23, so older versions add no flag.
        val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

        val pendingIntent = PendingIntent.getActivity(
            context,
            "subscription-${subscription.planId}".hashCode(),
            IapUpgradesActivity.getAppStartIntent(context, id),
            PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag
        )

        val builder = NotificationCompat.Builder(context, "IapReminder_1").apply {
            with(notificationSettings) {
                // The settings are applied first, so the builder calls below override any property
                // those calls also set.
                setAudiovisuals(this@apply)
                setDefaultIcon(this@apply)
            }
            setContentTitle(iapPlan.name)
                .setSmallIcon(R.drawable.icon_notification_epg)
                .setContentText(getMessage(context, subscription, iapPlan))
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
        }
        notificationManager.notify(id, builder.build())
    }

    private fun getMessage(context: Context, subscription: Subscription, iapPackage: IapPlan): String {
        // FAR and CLOSE get their own wording, and any other distance falls back to the generic
        // message, with each string formatted using the plan name.
        return when (IapReminderHelper.getExpiryDistance(subscription)) {
            IapReminderHelper.ExpiryDistance.FAR -> context.getString(R.string.iap_reminder_message_far, iapPackage.name)
            IapReminderHelper.ExpiryDistance.CLOSE -> context.getString(R.string.iap_reminder_message_close, iapPackage.name)
            else -> context.getString(R.string.iap_reminder_message_fallback, iapPackage.name)
        }
    }
}
