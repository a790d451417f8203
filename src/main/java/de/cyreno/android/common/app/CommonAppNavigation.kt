/*
 * Implements AppNavigation purely by delegation: navigate lets the target open itself, while menu
 * targets and start redirects come from the two BiFunctions passed at construction.
 */
package de.cyreno.android.common.app

import android.content.Context
import android.os.Bundle

import de.cyreno.android.common.ui.activities.RedirectActivityInfo

import java.util.function.BiFunction

open class CommonAppNavigation(private val menuTargetFactory: BiFunction<Long, Context, out NavigationTarget>,
                          private val redirectActivityHandler: BiFunction<String, Bundle, RedirectActivityInfo>) : AppNavigation {

    override fun navigate(from: Context, to: NavigationTarget) {
        to.open(from)
    }

    override fun createMenuNavigationTarget(from: Context, menuId: Long): NavigationTarget? {
        // The factory takes its arguments in the opposite order, menu id first and context second.
        return menuTargetFactory.apply(menuId, from)
    }

    override fun getAppStartRedirectActivityClass(redirectActivityId: String, extras: Bundle): RedirectActivityInfo? {
        return redirectActivityHandler.apply(redirectActivityId, extras)
    }
}
