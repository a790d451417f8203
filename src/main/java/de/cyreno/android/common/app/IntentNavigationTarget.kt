package de.cyreno.android.common.app

import android.content.Context
import android.content.Intent

/**
 * Navigation target that starts the wrapped intent from the given context.
 */
open class IntentNavigationTarget(val intent: Intent) : NavigationTarget {
    override fun open(from: Context) {
        // startActivity throws ActivityNotFoundException if no activity resolves the intent.
        from.startActivity(intent)
    }
}
