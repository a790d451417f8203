/*
 * Navigation target that runs an arbitrary action with the caller's context.
 */
package de.cyreno.android.common.app

import android.content.Context

open class ActionNavigationTarget(private val action: (Context) -> Unit) : NavigationTarget {
    override fun open(from: Context) {
        action(from)
    }
}
