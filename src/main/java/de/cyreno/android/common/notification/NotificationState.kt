/*
 * Entries compare by declaration order, which minus relies on.
 */
package de.cyreno.android.common.notification

enum class NotificationState {
    ACTIVE,
    INACTIVE,
    UNINITIALIZED,
    NOT_AVAILABLE;

    /**
     * Keeps the earlier entry: ACTIVE - INACTIVE gives ACTIVE, and UNINITIALIZED - NOT_AVAILABLE
     * gives UNINITIALIZED.
     */
    operator fun minus(other: NotificationState): NotificationState {
        return if (this < other) this else other
    }
}
