/*
 * Builds the fixed handler list: debug log, cyreno and Firebase. Constructing the cyreno handler
 * starts its manager.
 */
package de.tv.android.tracking

import android.content.Context
import de.cyreno.android.api.CyrenoApi

fun createTrackingHandlers(context: Context, api: CyrenoApi): List<TrackingHandler> {
    return listOf(
            DebugTrackingHandler(context),
            CyrenoTrackingHandler(context, api),
            FirebaseTrackingHandler(context)
    )
}
