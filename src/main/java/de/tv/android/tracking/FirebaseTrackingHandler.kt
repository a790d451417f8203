/*
 * Sends tracking events to Firebase Analytics, using the action as the event name. The label
 * becomes a "label" parameter and each params entry becomes its own parameter.
 */
package de.tv.android.tracking

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class FirebaseTrackingHandler (context: Context): TrackingHandler {

    private val context = context.applicationContext
    private val tracker = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun onTrackingEvent(trackingEvent: TrackingEvent) {
        // Events with an empty action are skipped entirely.
        if (trackingEvent.action.isNotEmpty()) {
            tracker.logEvent(trackingEvent.action) {
                trackingEvent.label?.also {
                    param("label", it)
                }

                trackingEvent.params?.forEach {
                    param(it.key, it.value)
                }
            }
        }
    }

    /**
     * A null id is passed straight through to Firebase.
     */
    override fun setUserId(id: String?) {
        FirebaseAnalytics.getInstance(context).setUserId(id)
    }

}
