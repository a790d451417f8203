package de.tv.android.logging

import android.content.Context

/**
 * Only console output is attached here, so any other Timber tree must be planted elsewhere.
 */
fun initLogging(context: Context) {
    addConsoleLogging(context)
}
