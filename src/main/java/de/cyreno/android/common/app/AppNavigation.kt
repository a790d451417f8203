package de.cyreno.android.common.app

import android.content.Context
import android.os.Bundle

import de.cyreno.android.common.ui.activities.RedirectActivityInfo

/**
 * Abstraction for internal and external navigation targets
 */
interface AppNavigation {
    /**
     * Navigate to the given target
     *
     * [from] is used as a [Context] to launch the new activity
     */
    fun navigate(from: Context, to: NavigationTarget)

    /**
     * Create a navigation target for the given menu item id, or null when there is none
     *
     * [from] is used as a [Context] to create the navigation target
     */
    fun createMenuNavigationTarget(from: Context, menuId: Long): NavigationTarget?

    /**
     * Returns the redirect activity to use when the app starts. The extras provided via [extras] are used to decide the target activity
     * specified by [redirectActivityId]. Returns null if no redirection should be performed.
     */
    fun getAppStartRedirectActivityClass(redirectActivityId: String, extras: Bundle): RedirectActivityInfo?
}
