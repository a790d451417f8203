/*
 * Builds a TrackingEvent from an action given directly or as a string resource. The optional init
 * block sets label and params before build stamps the time.
 */
package de.tv.android.tracking

import android.content.Context
import androidx.annotation.StringRes

fun event(action: String, init: (TrackingEventBuilder.() -> Unit)? = null): TrackingEvent {
    return with(TrackingEventBuilder(action)) {
        if (init != null) init()
        build()
    }
}

fun event(context: Context, @StringRes resourceId: Int, init: (TrackingEventBuilder.() -> Unit)? = null): TrackingEvent {
    val action = context.resources.getString(resourceId)
    return event(action, init)
}
