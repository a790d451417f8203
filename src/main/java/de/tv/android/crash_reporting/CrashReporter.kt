/*
 * Declares the crash-reporting operations callers use, independent of any backend.
 */
package de.tv.android.crash_reporting

interface CrashReporter {
    fun setUserId(id: String)
    fun setKeyValue(key: String, value: String)
    fun log(message: String)
    fun recordException(throwable: Throwable)
}
