/*
 * Local list store: items read as a flow, written by suspending update.
 */
package de.tv.android.data.arch.list

import kotlinx.coroutines.flow.Flow

interface LocalListDataSource<Item> {
    fun getItems(): Flow<List<Item>>
    suspend fun updateItems(items: List<Item>)
}
