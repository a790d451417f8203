/*
 * Context extension that delegates opening to the application's navigation.
 */
package de.cyreno.android.common.app

import android.content.Context

fun Context.navigate(to: NavigationTarget) {
    (applicationContext as BaseApplication).appNavigation.navigate(this, to)
}
