/*
 * Chooses once, at construction, between opening the cast controller screen and doing nothing,
 * based on whether casting is supported and connected at that moment; open forwards to that choice
 * and willOpen reports it.
 */
package de.cyreno.android.common.cast.controller

import android.content.Context
import de.cyreno.android.common.app.ActionNavigationTarget
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.NavigationTarget
import de.cyreno.android.common.cast.CastConnectionProvider

class CastControllerNavigationTarget(context: Context) : NavigationTarget {
    /**
     * The choice is fixed here; a device connecting or disconnecting later does not change it.
     */
    private val delegate: NavigationTarget = CastConnectionProvider.getInstance(context).run {
        if (supported && connected) {
            IntentNavigationTarget(CastControllerActivity_.intent(context).get())
        } else {
            // no-op navigation target
            ActionNavigationTarget {}
        }
    }

    override fun open(from: Context) = delegate.open(from)

    /**
     * Whether [open] will actually open a CastControllerActivity.
     */
    fun willOpen(): Boolean = delegate is IntentNavigationTarget
}
