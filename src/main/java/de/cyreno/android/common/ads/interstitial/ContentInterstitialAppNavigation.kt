/*
 * Wraps another AppNavigation so that moving from an Activity to an intent target whose screen
 * name can be extracted first awaits a content interstitial and only then forwards to next. Any
 * other target, and the menu and redirect lookups, go straight to next. The navigating flag makes
 * calls that arrive while an ad is pending return without doing anything.
 */
package de.cyreno.android.common.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import de.cyreno.android.common.app.AppNavigation
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.NavigationTarget
import de.cyreno.android.common.tracking.extractScreenName
import de.cyreno.android.common.ui.activities.RedirectActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ContentInterstitialAppNavigation(context: Context, private val next: AppNavigation) : AppNavigation {
    private val contentInterstitialAdLoader = ContentInterstitialAdLoader.getInstance(context)
    private val coroutineScope = MainScope()
    private var navigating = false

    override fun navigate(from: Context, to: NavigationTarget) {
        // Calls made while an ad plays are dropped, not queued.
        if (navigating) return
        (to as? IntentNavigationTarget)?.takeIf { from is Activity }?.let { target ->
            extractScreenName(target.intent)?.let { screenName ->
                Log.d("ContentInterstitialNav", "navigating to $screenName with a content interstitial")
                navigating = true
                coroutineScope.launch {
                    contentInterstitialAdLoader.playAd(from as Activity, screenName)
                    // The flag is cleared before forwarding, so navigation can resume once the ad
                    // has finished.
                    navigating = false
                    next.navigate(from, to)
                }
                // Returning here skips the direct forward below, so the target is navigated to
                // only once.
                return
            }
        }

        next.navigate(from, to)
    }

    override fun createMenuNavigationTarget(from: Context, menuId: Long): NavigationTarget? =
        next.createMenuNavigationTarget(from, menuId)

    override fun getAppStartRedirectActivityClass(redirectActivityId: String, extras: Bundle): RedirectActivityInfo? =
        next.getAppStartRedirectActivityClass(redirectActivityId, extras)
}
