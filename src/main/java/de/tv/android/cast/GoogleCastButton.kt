/*
 * A cast route button that opens the app's own cast UI instead of the route chooser while a cast
 * connection is active.
 */
package de.tv.android.cast

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector

class GoogleCastButton(context: Context, private val onShowCastUi: () -> Boolean, private val castConnection: CastConnection) : MediaRouteButton(context) {

    /**
     * Limits discovered routes to those that support remote playback.
     */
    init {
        routeSelector = MediaRouteSelector
            .Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()
    }

    /**
     * When connected, the callback's result becomes the click result and the chooser dialog is
     * skipped.
     */
    override fun showDialog(): Boolean {
        if (castConnection.connected) {
            return onShowCastUi()
        }
        return super.showDialog()
    }
}
