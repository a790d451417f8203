package de.tv.android.logging

import android.content.Context
import timber.log.Timber

/**
 * Only console output is attached here, so any other Timber tree must be planted elsewhere.
 */
fun initLogging(context: Context) {
    addConsoleLogging(context)
}

/**
 * Plants a Timber DebugTree, which writes every log call to logcat.
 */
fun addConsoleLogging(context: Context) {
    Timber.plant(Timber.DebugTree())
}
