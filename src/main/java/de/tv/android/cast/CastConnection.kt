package de.tv.android.cast

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData

/**
 * Platform-neutral view of a cast session, so UI code does not touch the Cast framework types.
 */
interface CastConnection {

    val supported: Boolean

    val connected: Boolean

    /**
     * Nullable itself, so callers must handle an implementation that offers no state stream.
     */
    val castState: LiveData<CastState?>?

    /**
     * Create a CastButton.
     *
     * @param parent parent view group of the button
     */
    fun createCastButton(
        parent: ViewGroup,
        onShowCastUi: () -> Boolean
    ): View?

    /**
     * Create & setup CastButton for ActionBar
     *
     */
    fun createCastMenuItem(
        context: Context,
        inflater: MenuInflater,
        menu: Menu,
        title: String,
        onShowCastUi: () -> Boolean
    )

    /**
     * Close current session & stop current casting channel
     */
    fun endConnection()

    /**
     * Try to select (enable) the given track
     *
     * @param type track type
     * @param language track language code
     */
    fun selectTrack(type: CastTrack.Type, language: String?)

    /**
     * Send command to receiver to play new channel
     *
     */
    fun playChannel(request: CastPlayRequest)

    /**
     * Emits null while no receiver device is attached.
     */
    val castDevice: LiveData<CastDevice?>
}
