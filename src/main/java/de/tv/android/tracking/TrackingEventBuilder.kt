/*
 * Collects an optional label and params for one action. build stamps the current wall-clock time.
 */
package de.tv.android.tracking

@Suppress("MemberVisibilityCanBePrivate")
class TrackingEventBuilder(private val action: String) {

    var label: String? = null
    var params: Map<String, String>? = null

    fun build() = TrackingEvent(action, System.currentTimeMillis(), label, params)
}
