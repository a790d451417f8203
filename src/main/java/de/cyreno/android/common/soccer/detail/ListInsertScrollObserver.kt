/*
 * Scrolls the overview list back to the top whenever the adapter inserts items at position zero,
 * so new entries at the head stay visible.
 */
package de.cyreno.android.common.soccer.detail

import androidx.recyclerview.widget.RecyclerView

import de.cyreno.android.common.databinding.FragmentSoccerGameDetailOverviewBinding

class ListInsertScrollObserver(private val binding: FragmentSoccerGameDetailOverviewBinding) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            binding.list.scrollToPosition(0)
        }
    }
}
