/*
 * Resolves a menu item id and a context into a navigation target, or null when the id is unknown
 * or the target can't be used. Each map entry is a lambda called with the caller's context on
 * every lookup. In-app screens become intent targets. Logout and up navigation become action
 * targets. Legal and help links become external URL targets read from string resources. Store
 * links are returned only when some installed activity can handle them. apply looks up the id and
 * runs its lambda.
 */
package de.cyreno.android.common.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NavUtils
import de.cyreno.android.common.R
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_
import de.cyreno.android.common.livetv.ui.overview.LiveStreamChannelsActivity_
import de.cyreno.android.common.notification.ui.NotificationOverviewActivity_
import de.cyreno.android.common.support.feedback.FeedbackActivity_
import de.cyreno.android.common.tracking.sendEvent
import de.cyreno.android.common.user.ActingUser_
import de.cyreno.android.common.user.ui.login.AuthActivity_
import de.cyreno.android.common.user.ui.preferences.PreferencesActivity_
import de.cyreno.android.common.user.ui.preferences.PreferencesProfileFragment
import de.tv.android.tracking.event
import java.util.function.BiFunction

/**
 * Implements BiFunction so callers can pass it wherever a (menu id, context) to target mapping is
 * expected; ids are Long, so Int resource ids must be widened before lookup.
 */
class CommonMenuTargetFactory : BiFunction<Long, Context, NavigationTarget?> {

    /**
     * Keys are Int resource ids widened with toLong(), so apply matches only callers that widen
     * the same way; a linked map keeps entries in declaration order.
     */
    private val itemHandlers: MutableMap<Long, (Context) -> NavigationTarget?> = linkedMapOf(

            R.id.navigation_item_logout.toLong() to { _ -> ActionNavigationTarget { ActingUser_.getInstance_(it).logout().thenAccept { event("user_logged_out").sendEvent() } } },

            R.id.navigation_item_login.toLong() to { context -> IntentNavigationTarget(AuthActivity_.intent(context).get()) },
            android.R.id.home.toLong() to {
                // Up navigation needs an Activity; from any other context the home item resolves
                // to null, so the caller gets no target.
                if (it is Activity) {
                    // The cast below uses the action's own context parameter, not the one checked
                    // above, so the context the action receives must also be an Activity whose
                    // application is a BaseApplication.
                    ActionNavigationTarget { context ->
                        val nextIntent = Intent(context, (context.applicationContext as BaseApplication).mainActivityClass)
                        // NavUtils.navigateUpTo brings the task back to the application's main
                        // activity class, finishing the current activity.
                        NavUtils.navigateUpTo(context as Activity, nextIntent)
                    }
                } else null
            },

            R.id.navigation_item_settings.toLong() to { context -> IntentNavigationTarget(PreferencesActivity_.intent(context).get()) },
            R.id.navigation_item_profile.toLong() to { context -> IntentNavigationTarget(PreferencesActivity_.intent(context)
                    .rootFragment(PreferencesProfileFragment::class.java.name)
                    .get()) },
            R.id.navigation_item_reminders.toLong() to { context -> IntentNavigationTarget(NotificationOverviewActivity_.intent(context).get()) },
            R.id.navigation_item_more_apps.toLong() to { context ->
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_publisher_uri))).let { intent ->
                    // Check if an activity exists which can handle the intent
                    context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).let {
                        // An empty query result, for example on a device with no store app, gives
                        // null instead of an intent nothing can open.
                        if (it.isEmpty()) null
                        else IntentNavigationTarget(intent) // return intent if activity found
                    }
                }
            },
            R.id.navigation_item_rate_app.toLong() to { context ->

                // Open app in app store
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_app_detail, context.packageName))).run {
                    // Check if an activity exists which can handle the intent
                    if (context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                        // Same check as for more apps, but the store URI is formatted with this
                        // app's package name to point at its own detail page.
                        null
                    } else IntentNavigationTarget(this) // return intent if activity found
                }
            },
            R.id.navigation_item_imprint.toLong() to { context -> ExternalURLTarget(context, context.getString(R.string.link_target_imprint)) },
            R.id.navigation_item_legal.toLong() to { context -> ExternalURLTarget(context, context.getString(R.string.link_target_legal)) },
            R.id.navigation_item_privacy.toLong() to { context -> ExternalURLTarget(context, context.getString(R.string.link_target_privacy)) },
            R.id.navigation_item_support.toLong() to { context -> IntentNavigationTarget(FeedbackActivity_.intent(context).get()) },
            R.id.navigation_item_faq.toLong() to { context -> ExternalURLTarget(context, context.getString(R.string.link_target_support)) },
            R.id.navigation_item_iap.toLong() to { context -> IntentNavigationTarget(IapUpgradesActivity_.intent(context).get()) },
            R.id.navigation_item_livetv.toLong() to { context -> IntentNavigationTarget(LiveStreamChannelsActivity_.intent(context).get()) }

    )


    /**
     * The safe call gives null both for ids missing from the map and for handlers that decline.
     */
    override fun apply(menuId: Long, context: Context) = itemHandlers[menuId]?.invoke(context)
}
