package de.cyreno.android.common.tracking

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import de.tv.android.tracking.TrackingEvent
import de.tv.android.tracking.event

/**
 * Keeps the text after the last dot and stops lazily at the first underscore, at "Kt" or at the
 * end. For example "MainActivity_" gives "MainActivity" and ".ui.FooKt" gives "Foo".
 */
private val CLEAN_UP_PATTERN = Regex("(?:.*\\.|^)(.+?)(?:$|_|Kt)")

/**
 * Extracts a screen name suitable for tracking from [intent]
 */
fun extractScreenName(intent: Intent): String? = intent.component?.shortClassName?.let { cleanUpScreenId(it) }

/**
 * Creates a [TrackingEvent] for [activity] to pass to a tracking implementation
 *
 * The activities [javaClass] will be reformatted to match a common notation for tracking events.
 * If this is not possible, this function returns null.
 */
fun createScreenViewEvent(activity: Activity) = createScreenViewEvent(activity.javaClass)

/**
 * Creates a [TrackingEvent] for [fragment] to pass to a tracking implementation
 *
 * The fragments [javaClass] will be reformatted to match a common notation for tracking events.
 * If this is not possible, this function returns null.
 */
fun createScreenViewEvent(fragment: Fragment) = createScreenViewEvent(fragment.javaClass)

/**
 * Creates a [TrackingEvent] for [anything] to pass to a tracking implementation
 *
 * The passed classes will be reformatted to match a common notation for tracking events.
 * If this is not possible, this function returns null.
 */
fun createScreenViewEvent(anything: Class<*>) = anything.extractScreenName()?.let {
    // Every screen view uses the same "open_screen" action, and the screen is told apart only by
    // "screen_name".
    event("open_screen") {
        params = mapOf("screen_name" to it)
    }
}

/**
 * simpleName is empty for anonymous classes. The pattern then has nothing to capture, so no event
 * is created.
 */
private fun Class<*>.extractScreenName() = cleanUpScreenId(simpleName)

private fun cleanUpScreenId(string: String): String? {
    // This returns null when there is no match, and the callers skip the event in that case.
    return CLEAN_UP_PATTERN.find(string)?.groups?.get(1)?.value
}
