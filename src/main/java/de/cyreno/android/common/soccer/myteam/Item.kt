package de.cyreno.android.common.soccer.myteam

/**
 * viewType must match a branch in the adapter's onCreateViewHolder or creation throws.
 */
interface Item {
    val viewType: Int
    @Suppress("unused") // Used in diff util
    val itemId: String
    fun areContentsTheSame(other: Item): Boolean
}
