package de.tv.android.cast

import android.content.Context

/**
 * Only place that picks the concrete cast implementation, so swapping it changes one line.
 */
class CastConnectionFactory {
    /**
     * Factory method to create new CastConnection implementation.
     */
    fun create(
        context: Context,
        onError: (Throwable) -> Unit
    ): CastConnection = GoogleCastSessionManager(context, onError)
}
