/*
 * Contract for a keyed item delivered as a flow of results.
 */
package de.tv.android.data.arch.item

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface ItemRepository<Item, Key> {
    fun getItem(key: Key): Flow<Result<Item>>
}
