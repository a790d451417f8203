/*
 * The single header row, view type 0; all headers diff as identical.
 */
package de.cyreno.android.common.soccer.myteam

class HeaderItem : Item {
    override val viewType: Int = 0
    override val itemId: String = ""
    override fun areContentsTheSame(other: Item): Boolean {
        return true
    }
}
