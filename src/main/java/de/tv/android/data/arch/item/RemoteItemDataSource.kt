/*
 * Suspending remote lookup that returns one item for a key.
 */
package de.tv.android.data.arch.item

interface RemoteItemDataSource<Item,Key> {
    suspend fun fetchItem(key: Key): Item
}
