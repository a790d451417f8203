/*
 * Inflates the header row layout and keeps the inherited empty onBind, so no item data is bound.
 */
package de.cyreno.android.common.soccer.myteam

import android.view.ViewGroup

import de.cyreno.android.common.R
import de.cyreno.android.common.databinding.ItemMyteamSelectionHeaderBinding

class HeaderViewHolder(parent: ViewGroup) :
    ItemViewHolder<HeaderItem, ItemMyteamSelectionHeaderBinding>(parent, R.layout.item_myteam_selection_header)
