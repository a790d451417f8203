/*
 * Local item store: reads give a nullable item flow, writes suspend.
 */
package de.tv.android.data.arch.item

import kotlinx.coroutines.flow.Flow

interface LocalItemDataSource<Item, Key> {
    fun getItem(key:Key): Flow<Item?>
    suspend fun saveItem(item:Item)

}
