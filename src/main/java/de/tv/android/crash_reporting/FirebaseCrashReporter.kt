/*
 * Forwards each reporter call unchanged to the Crashlytics singleton, which is looked up on every
 * call rather than stored in a field.
 */
package de.tv.android.crash_reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashReporter : CrashReporter {
    override fun setUserId(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }

    override fun setKeyValue(key: String, value: String) {
        // Crashlytics attaches custom keys to crash reports recorded later.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
