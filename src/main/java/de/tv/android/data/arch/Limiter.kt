/*
 * Stores a limit as a counter that starts at the given value.
 */
package de.tv.android.data.arch

import java.util.concurrent.atomic.AtomicInteger

class Limiter(limit: Int) {
    /**
     * AtomicInteger allows updates from several threads without locks.
     */
    private val limiter = AtomicInteger(limit)
}
