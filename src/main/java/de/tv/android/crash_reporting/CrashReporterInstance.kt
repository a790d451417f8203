/*
 * Returns one lazily created Firebase reporter, shared whatever appName is passed.
 */
package de.tv.android.crash_reporting

object CrashReporterInstance {
    private val instance by lazy {
        FirebaseCrashReporter()
    }

    fun getInstance(appName: String): CrashReporter = instance
}
