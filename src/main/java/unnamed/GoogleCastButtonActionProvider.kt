/*
 * Supplies a menu action provider whose route button is a GoogleCastButton built from the given
 * context, callback and cast connection.
 */
package unnamed

import android.content.Context
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import de.tv.android.cast.CastConnection
import de.tv.android.cast.GoogleCastButton

/**
 * Wraps a [GoogleCastButton] in a [MediaRouteActionProvider].
 */
class GoogleCastButtonActionProvider(
    context: Context,
    private val onShowCastUi: () -> Boolean,
    private val castConnection: CastConnection
) : MediaRouteActionProvider(context) {
    /**
     * Each call returns a new GoogleCastButton, passing onShowCastUi and castConnection through
     * unchanged.
     */
    override fun onCreateMediaRouteButton(): MediaRouteButton =
        GoogleCastButton(context, onShowCastUi, castConnection)
}
