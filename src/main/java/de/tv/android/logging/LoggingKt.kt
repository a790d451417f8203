/*
 * Thin wrappers that set a tag and forward the message and optional throwable to Timber at debug,
 * verbose or warning level.
 */
package de.tv.android.logging

import timber.log.Timber

fun logd(tag: String, message: String, throwable: Throwable? = null) {
    Timber.tag(tag).d(throwable, message)
}

fun logv(tag: String, message: String, throwable: Throwable? = null) {
    Timber.tag(tag).v(throwable, message)
}

fun logw(tag: String, message: String, throwable: Throwable? = null) {
    Timber.tag(tag).w(throwable, message)
}
