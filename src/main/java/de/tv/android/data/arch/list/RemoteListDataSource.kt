/*
 * Suspending remote call that returns the whole item list.
 */
package de.tv.android.data.arch.list

interface RemoteListDataSource<Item> {
    suspend fun fetch(): List<Item>
}
