package de.tv.android.data.arch

/**
 * Allows comparing two [T] instances. Helps with [distinctUntilUpdated] operator.
 */
interface ItemAdapter<T> {
    /**
     * Checks if the items are representing the same entity.
     * Could be checked by IDs. If entity IDs differ, items are
     * per definition different - there is no sense to compare them further.
     */
    fun areItemsTheSame(a: T, b: T): Boolean

    /**
     * Returns updated millis of an item.
     * Used by `distinctUntilUpdated` operator.
     */
    fun getUpdateMillis(item: T): Long
}
