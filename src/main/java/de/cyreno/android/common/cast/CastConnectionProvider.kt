/*
 * Provides one shared CastConnection through the Singleton helper, built from the application
 * context, and reports connection errors as tracking events labelled with the exception message.
 */
package de.cyreno.android.common.cast

import android.content.Context
import de.cyreno.android.common.R
import de.cyreno.android.common.helper.Singleton
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.cast.CastConnection
import de.tv.android.cast.CastConnectionFactory
import de.tv.android.tracking.event

object CastConnectionProvider : Singleton<CastConnection, Context>({ context ->
    val appContext = context.applicationContext
    CastConnectionFactory().create(appContext) { exception ->
        sendEvent(
            event(appContext.getString(R.string.tracking_chromecast_context_error)) {
                label = exception.message
            }
        )
    }
})
