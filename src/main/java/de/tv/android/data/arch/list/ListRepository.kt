/*
 * Contract for a list as result flows, plus lookup by ID.
 */
package de.tv.android.data.arch.list

import kotlin.Result

import kotlinx.coroutines.flow.Flow

interface ListRepository<Item, ID> {
    fun getAll(): Flow<Result<List<Item>>>
    fun getItem(id: ID): Flow<Result<Item>>
}
