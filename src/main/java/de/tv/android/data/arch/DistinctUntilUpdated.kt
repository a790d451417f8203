package de.tv.android.data.arch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Adapts this item adapter to [Result] items. Failed results are never the same
 * and have no update millis.
 */
fun <T> ItemAdapter<in T>.forResult(): ItemAdapter<Result<T>> =
    object : ItemAdapter<Result<T>> {
        override fun areItemsTheSame(a: Result<T>, b: Result<T>): Boolean {
            if (a.isSuccess && b.isSuccess) {
                // getOrThrow cannot throw here because both results are successes.
                return this@forResult.areItemsTheSame(a.getOrThrow(), b.getOrThrow())
            }
            // Any failure compares as different, so distinctUntilUpdated never suppresses a failed
            // result.
            return false
        }

        // Failures map to 0, below any real update millis.
        override fun getUpdateMillis(item: Result<T>): Long =
            item.getOrNull()?.let {
                this@forResult.getUpdateMillis(it)
            } ?: 0
    }

/**
 * Suppress emissions of items which have been already updated.
 */
fun <T> Flow<T>.distinctUntilUpdated(itemAdapter: ItemAdapter<in T>): Flow<T> =
    distinctUntilChanged { oldItem, newItem ->
        itemAdapter.areItemsTheSame(oldItem, newItem) &&
                itemAdapter.getUpdateMillis(oldItem) >= itemAdapter.getUpdateMillis(newItem)
    }
